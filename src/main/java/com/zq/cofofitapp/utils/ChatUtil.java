/*
 * Configures an MPAndroidChart line chart for one series. Gestures and styling are set first, then
 * a single gray data set with a filled background is built from the given entries and attached.
 * Axis labels come from xValues by index, so each entry's x value is expected to be a position in
 * that list. The Y axes and legend are hidden.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zq.cofofitapp.R;

import java.util.List;

//图表的一些设置
public class ChatUtil {
    /**
     * 折线图
     *
     * @param mChart
     */
    public static void initLineChart2(final LineChart mChart, List<Entry> entries, final List<String> xValues, Context context) {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(true);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable dragging
        mChart.setDragEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setScaleEnabled(false);

        // This call comes after the earlier setDrawGridBackground(true), so the grid background
        // ends up off.
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);
        mChart.animateX(500);
        mChart.setExtraOffsets(30, 20, 30, 20);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        //设置x轴标签显示数量
        xAxis.setLabelCount(4, false);
        xAxis.setLabelRotationAngle(0);
        xAxis.setTextSize(8);
        //x轴文字颜色
        xAxis.setTextColor(Color.parseColor("#55000000"));
        xAxis.setDrawAxisLine(false);
        //X轴标签距离X轴的距离
        xAxis.setYOffset(15);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is truncated to an index, so 2.0 gives xValues.get(2); a negative or
                // past-the-end index yields an empty label, so no exception reaches the chart.
                int index = (int) value;
                if (index >= 0 && index < xValues.size()) {
                    return xValues.get(index);
                }
                return "";
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


        YAxis rightAxis1 = mChart.getAxisRight();
        rightAxis1.setEnabled(false);
        //设置legend
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
        // The label is empty because the legend is disabled above.
        LineDataSet d1 = new LineDataSet(entries, "");
        d1.setMode(LineDataSet.Mode.LINEAR);
        d1.setDrawCircleHole(false);
        d1.setCircleColor(Color.parseColor("#979797"));
        d1.setCircleSize(2f);
        //折线的颜色
        d1.setColor(Color.parseColor("#979797"));
        d1.setDrawValues(true);
        //底下背景的颜色
        d1.setDrawFilled(true);
        // The fill under the line uses the chart_background drawable, loaded through the given
        // context.
        d1.setFillDrawable(context.getResources().getDrawable(R.drawable.chart_background));
        LineData data = new LineData(d1);
        //设置数据
        mChart.setData(data);
        // Called after setData because the visible range is measured against the data's X extent;
        // at most 4 x units show at once, and dragging reveals the rest.
        mChart.setVisibleXRange(1, 4);

        mChart.invalidate();
    }
}
