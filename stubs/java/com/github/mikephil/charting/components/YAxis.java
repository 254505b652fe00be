package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's YAxis (served by no registry here): a value axis; when enabled the
// chart writes its lowest and highest value beside the data.
public class YAxis extends AxisBase {
    private boolean mStartAtZero;

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZero() {
        return mStartAtZero;
    }
}
