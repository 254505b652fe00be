package com.github.mikephil.charting.data;

// Stand-in for MPAndroidChart's PieEntry (served by no registry here): one slice value with an
// object of the caller's; the object is kept, not drawn.
public class PieEntry extends Entry {
    private final Object mData;

    public PieEntry(float value, Object data) {
        super(0f, value);
        mData = data;
    }
}
