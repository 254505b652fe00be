package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's AxisBase (served by no registry here): an axis, with or without
// grid lines.
public abstract class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }
}
