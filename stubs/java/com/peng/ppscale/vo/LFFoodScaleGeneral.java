package com.peng.ppscale.vo;

import com.peng.ppscale.business.device.PPUnitType;

/** Stand-in for the kitchen-scale SDK's food-scale reading (com.peng.ppscale), served by no registry: the weight in grams and the unit the scale shows. */
public class LFFoodScaleGeneral {
    private final double grams;
    private final PPUnitType unit;

    public LFFoodScaleGeneral(double grams, PPUnitType unit) {
        this.grams = grams;
        this.unit = unit;
    }

    /** The weight in grams, despite the name (the app hands it to Energy.toG as grams). */
    public double getLfWeightKg() {
        return grams;
    }

    public PPUnitType getUnit() {
        return unit;
    }
}
