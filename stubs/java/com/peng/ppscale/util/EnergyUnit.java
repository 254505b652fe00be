package com.peng.ppscale.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the kitchen-scale SDK's weight in a display unit (com.peng.ppscale), served by no registry. */
public class EnergyUnit {
    private final double value;
    private final int decimals;

    EnergyUnit(double value, int decimals) {
        this.value = value;
        this.decimals = decimals;
    }

    /** The number without its unit, with the unit's decimals: "150", "5.29", "0.00". */
    public String format() {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
