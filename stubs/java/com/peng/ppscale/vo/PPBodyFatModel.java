package com.peng.ppscale.vo;

/** Stand-in for the kitchen-scale SDK's locked body-data reading (com.peng.ppscale), served by no registry. */
public class PPBodyFatModel extends PPBodyBaseModel {
    public PPBodyFatModel(double ppWeightKg) {
        super(ppWeightKg);
    }
}
