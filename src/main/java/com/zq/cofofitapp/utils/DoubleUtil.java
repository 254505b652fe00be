package com.zq.cofofitapp.utils;

import java.math.BigDecimal;

public class DoubleUtil {
    /**
     * The default number of digits after the divide operation
     */
    private static final int DEF_DIV_SCALE = 2;


    /**
     * Provide the exact addition of double types
     *
     * @param value1 Augend
     * @param value2 Plus number
     * @return Sum of the two parameters
     */
    public static Double add(Double value1, Double value2) {
        // Going through toString uses the short decimal form of each value, so add(0.1, 0.2) gives
        // 0.3 rather than 0.30000000000000004. A null argument throws NullPointerException.
        BigDecimal bd1 = new BigDecimal(value1.toString());
        BigDecimal bd2 = new BigDecimal(value2.toString());
        return bd1.add(bd2).doubleValue();
    }


    /**
     * Provides subtraction of double precision
     *
     * @param value1 被减数
     * @param value2 减数
     * @return Value1 and difference value2
     */
    public static Double sub(Double value1, Double value2) {
        BigDecimal bd1 = new BigDecimal(value1.toString());
        BigDecimal bd2 = new BigDecimal(value2.toString());
        return bd1.subtract(bd2).doubleValue();
    }


    /**
     * Provide accurate multiplication of double types
     *
     * @param value1    被乘数
     * @param value2    乘数
     * @return Product of value1 and value2
     */
    public static Double mul(Double value1, Double value2) {
        BigDecimal bd1 = new BigDecimal(value1.toString());
        BigDecimal bd2 = new BigDecimal(value2.toString());
        return bd1.multiply(bd2).doubleValue();
    }


    /**
     * Provides (relative) accurate division operations at the input
     *
     * @param value1 被除数
     * @param value2 除数
     * @return A quotient of two parameters
     */
    public static Double div(Double value1, Double value2) {
        // Uses DEF_DIV_SCALE, so the result keeps 2 decimal places.
        return DoubleUtil.div(value1, value2, DoubleUtil.DEF_DIV_SCALE);
    }


    /**
     * Provides (relatively) precise division operations
     *
     * @param value1  被除数
     * @param value2  除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return A quotient of two parameters
     * @throws IllegalArgumentException
     */
    public static Double div(Double value1, Double value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // NaN or infinite inputs make the BigDecimal constructor throw NumberFormatException.
        BigDecimal bd1 = new BigDecimal(value1.toString());
        BigDecimal bd2 = new BigDecimal(value2.toString());
        // Rounds half up at the given scale, so div(1.0, 8.0) gives 0.13 and div(2.0, 3.0) gives
        // 0.67. A zero divisor throws ArithmeticException.
        return bd1.divide(bd2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
