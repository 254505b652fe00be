package com.peng.ppscale.vo;

/** Stand-in for the kitchen-scale SDK's live body-data reading (com.peng.ppscale), served by no registry. */
public class PPBodyBaseModel {
    private final double ppWeightKg;

    public PPBodyBaseModel(double ppWeightKg) {
        this.ppWeightKg = ppWeightKg;
    }

    public double getPpWeightKg() {
        return ppWeightKg;
    }
}
