package com.github.mikephil.charting.formatter;

// Stand-in for MPAndroidChart's value formatter (served by no registry here): the text drawn for a
// value on the chart.
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
