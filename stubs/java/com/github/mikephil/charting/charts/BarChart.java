/*
 * Draws each entry as a bar with its value just above the bar's end, even for negative values,
 * which the library places below the bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

// Stand-in for MPAndroidChart's BarChart (served by no registry here): one bar per entry, of the
// data's bar width and its set's getColor(index), with the value on top when set.
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() * unit() / 2;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float top = py(e.getY());
                canvas.drawRect(x - half, Math.min(top, baseY()), x + half, Math.max(top, baseY()), paint(set.getColor(i), 10));
                if (set.isDrawValuesEnabled()) {
                    Paint p = paint(mData.getValueTextColor(), mData.getValueTextSize());
                    p.setTypeface(mData.getValueTypeface());
                    p.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.getFormattedValue(e.getY()), x, top - dp(3), p);
                }
            }
        }
    }
}
