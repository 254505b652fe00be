package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

// Stand-in for MPAndroidChart's BarDataSet (served by no registry here). The chart colours bar i
// with getColor(i), which subclasses may override. Highlighting is kept as set, not drawn.
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private boolean mHighlightEnabled = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }
}
