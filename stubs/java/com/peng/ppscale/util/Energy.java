package com.peng.ppscale.util;

import com.peng.ppscale.business.device.PPUnitType;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the kitchen-scale SDK's unit conversion (com.peng.ppscale), served by no registry. */
public class Energy {
    private static final double GRAMS_PER_OUNCE = 28.349523125;
    private static final double MILK_GRAMS_PER_ML = 1.03;

    /**
     * Converts a weight in grams into {@code unit} as a scale shows it: whole grams and millilitres (water 1 g = 1 ml),
     * ounces to two decimals, pounds and ounces to one decimal of an ounce.
     */
    public static EnergyUnit toG(float grams, PPUnitType unit) {
        switch (unit) {
            case PPUnitLBOZ:
                double ounces = BigDecimal.valueOf(grams / GRAMS_PER_OUNCE).setScale(1, RoundingMode.HALF_UP).doubleValue();
                int pounds = (int) (ounces / 16);
                return new EnergyUnitLbOz(pounds, ounces - pounds * 16);
            case PPUnitOZ:
                return new EnergyUnit(grams / GRAMS_PER_OUNCE, 2);
            case PPUnitMLMilk:
                return new EnergyUnit(grams / MILK_GRAMS_PER_ML, 0);
            default:
                return new EnergyUnit(grams, 0);
        }
    }
}
