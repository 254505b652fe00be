/*
 * Subclasses MPAndroidChart's BarChart, keeping only the constructor that takes an AttributeSet,
 * which is the one layout inflation uses.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class MyBarChart extends BarChart {

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
