package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

// Stand-in for MPAndroidChart's IAxisValueFormatter (served by no registry here): the label that
// an axis shows at a value.
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
