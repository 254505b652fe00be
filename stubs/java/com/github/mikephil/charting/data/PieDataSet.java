package com.github.mikephil.charting.data;

import java.util.List;

// Stand-in for MPAndroidChart's PieDataSet (served by no registry here): slices, the gap between
// them and where their values go. Outside a slice, a value sits at the end of a line that starts
// at part1Offset percent of the radius, goes out to (1 + part1Length) radii, then part2Length
// radii sideways.
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float mSliceSpace;
    private float mPart1Offset = 75f;
    private float mPart1Length = 0.3f;
    private float mPart2Length = 0.4f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        mPart1Offset = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mPart1Offset;
    }

    public void setValueLinePart1Length(float length) {
        mPart1Length = length;
    }

    public float getValueLinePart1Length() {
        return mPart1Length;
    }

    public void setValueLinePart2Length(float length) {
        mPart2Length = length;
    }

    public float getValueLinePart2Length() {
        return mPart2Length;
    }

    /** Where entry labels would go; here each label is drawn under its value. */
    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }
}
