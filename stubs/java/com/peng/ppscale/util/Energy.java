package com.peng.ppscale.util;

import com.peng.ppscale.business.device.PPUnitType;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the kitchen-scale SDK's unit conversion (com.peng.ppscale), served by no registry. */
public class Energy {
    private static final double GRAMS_PER_OUNCE = 28.349523125;

    /** Converts a weight in grams into {@code unit}: grams, pounds and ounces, ounces, or millilitres of water (1 g = 1 ml). */
    public static EnergyUnit toG(float grams, PPUnitType unit) {
        switch (unit) {
            case PPUnitLBOZ:
                double ounces = round1(grams / GRAMS_PER_OUNCE);
                int pounds = (int) (ounces / 16);
                return new EnergyUnitLbOz(pounds, ounces - pounds * 16);
            case PPUnitOZ:
                return new EnergyUnit(grams / GRAMS_PER_OUNCE);
            default:
                return new EnergyUnit(grams);
        }
    }

    /** One decimal at most, with no trailing zero: 200 → "200", 7.05 → "7.1", 0 → "0". */
    static String format(double value) {
        return BigDecimal.valueOf(round1(value)).stripTrailingZeros().toPlainString();
    }

    private static double round1(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
