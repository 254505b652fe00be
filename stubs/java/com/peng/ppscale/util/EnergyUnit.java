package com.peng.ppscale.util;

/** Stand-in for the kitchen-scale SDK's weight in a display unit (com.peng.ppscale), served by no registry. */
public class EnergyUnit {
    private final double value;

    EnergyUnit(double value) {
        this.value = value;
    }

    /** The number without its unit. */
    public String format() {
        return Energy.format(value);
    }
}
