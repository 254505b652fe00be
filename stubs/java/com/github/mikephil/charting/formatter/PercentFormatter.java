package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

// Stand-in for MPAndroidChart's PercentFormatter (served by no registry here): a value as a
// percentage with one decimal.
public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.0").format(value) + " %";
    }
}
