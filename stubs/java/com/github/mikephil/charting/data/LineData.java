package com.github.mikephil.charting.data;

import java.util.Arrays;

// Stand-in for MPAndroidChart's LineData (served by no registry here): the lines of a LineChart.
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
