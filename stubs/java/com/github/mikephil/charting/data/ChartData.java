/*
 * Keeps the caller's data-set list and answers counts and bounds by reading its entries.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.List;

// Stand-in for MPAndroidChart's chart-data base (served by no registry here): the data sets, their
// bounds, and how values are written on the chart.
public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> mDataSets;
    private ValueFormatter mValueFormatter;
    private float mValueTextSize = 9f;
    private int mValueTextColor = Color.BLACK;
    private Typeface mValueTypeface;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException here, where MPAndroidChart
     * returns null.
     */
    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return bound(true, false);
    }

    public float getXMax() {
        return bound(true, true);
    }

    public float getYMin() {
        return bound(false, false);
    }

    public float getYMax() {
        return bound(false, true);
    }

    /**
     * Scans every entry on each call, so bounds follow later edits to the entries, where
     * MPAndroidChart caches them until notifyDataChanged.
     */
    private float bound(boolean x, boolean max) {
        float bound = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                bound = max ? Math.max(bound, v) : Math.min(bound, v);
            }
        }
        return bound;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The text drawn for a value: the formatter's, else the number with at most one decimal. */
    public String getFormattedValue(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value) : new DecimalFormat("0.#").format(value);
    }

    /** Text size of the values, in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }
}
