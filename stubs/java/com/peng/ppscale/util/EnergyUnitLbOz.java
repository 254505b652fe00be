package com.peng.ppscale.util;

/** Stand-in for the kitchen-scale SDK's weight in pounds and ounces (com.peng.ppscale), served by no registry. */
public class EnergyUnitLbOz extends EnergyUnit {
    private final int pounds;

    EnergyUnitLbOz(int pounds, double ounces) {
        super(ounces, 1);
        this.pounds = pounds;
    }

    /** "lb:oz", e.g. "1:5.3". */
    @Override
    public String format() {
        return pounds + ":" + super.format();
    }
}
