package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

// Stand-in for MPAndroidChart's data-set interface (served by no registry here): what the
// stand-in charts read from a data set to draw it.
public interface IDataSet<E extends Entry> {
    int getEntryCount();

    E getEntryForIndex(int index);

    int getColor(int index);

    String getLabel();

    boolean isDrawValuesEnabled();
}
