package com.github.mikephil.charting.data;

// Stand-in for MPAndroidChart's PieEntry (served by no registry here): one slice value with its
// label, drawn under the value.
public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
