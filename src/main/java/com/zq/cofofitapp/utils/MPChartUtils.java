/*
 * Builds bar charts on MyBarChart from two kinds of records: ruler records, charting one body
 * measurement chosen by a kind string, and cloud records, charting weight. All four builders share
 * the same axis, legend and bar styling; they differ in the value charted, the X labels and
 * whether an empty-state view is toggled. Each builder first stores its list in a static field,
 * which the custom data sets read in getColor to paint the bar of today's record in the darker
 * color. The stored list must therefore match the entries on screen, and the most recent call
 * governs every chart of that record type.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.MyBarChart;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;

import java.util.ArrayList;
import java.util.List;

public class MPChartUtils {

    /**
     * Read by RulerBarDataSet.getColor at draw time. initChart and initChart3 replace this list,
     * so two ruler charts on screen both use whichever list was set last.
     */
    private static List<GetRulerRecordResponseBean.DataBean> rulerRecords = new ArrayList<>();
    /**
     * Works the same way for weight records: initChart2 and initChart4 set it, and
     * CloudBarDataSet.getColor reads it.
     */
    private static List<GetCloudRecordBean.DataBean> cloudRecords = new ArrayList<>();

    /**
     * 通用柱状图。
     *
     * @param chart
     * @param context
     */
    public static void initChart(final MyBarChart chart, final Context context, final List<GetRulerRecordResponseBean.DataBean> mlist, TextView noData, final String kind) {
        // This must be assigned before setData, because RulerBarDataSet.getColor indexes into this
        // list.
        rulerRecords = mlist;
        chart.setPinchZoom(true);
        // A zero duration makes the chart appear at once, with no visible animation.
        chart.animateX(0);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        // Adds 20 dp of padding on every side of the plot, leaving room for the labels offset
        // below the bars.
        chart.setExtraOffsets(20, 20, 20, 20);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole numbers, which match the integer x positions the
        // entry loop assigns.
        xAxis.setGranularity(1f);
        //设置x轴标签显示数量
        xAxis.setLabelCount(6, false);
        xAxis.setTextSize(12);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setTextColor(context.getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(false);
        //X轴标签距离X轴的距离
        xAxis.setYOffset(15);
        //是否把数据点绘制在两个坐标点中间
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to a record index, so for kind "yao" and value 2.0
                // the label is the waist size of the third record. An out-of-range index or an
                // unrecognised kind gives an empty label.
                int index = (int) value;
                if (index >= 0 && index < mlist.size()) {
                    if ("jian".equals(kind)) {
                        return mlist.get(index).getShoulderSize() + "";
                    } else if ("yao".equals(kind)) {
                        return mlist.get(index).getWaistSize() + "";
                    } else if ("bi".equals(kind)) {
                        return mlist.get(index).getArmSize() + "";
                    } else if ("xiong".equals(kind)) {
                        return mlist.get(index).getChestSize() + "";
                    } else if ("tun".equals(kind)) {
                        return mlist.get(index).getButtocksSize() + "";
                    } else if ("xiaotui".equals(kind)) {
                        return mlist.get(index).getLowerLegSize() + "";
                    } else if ("datui".equals(kind)) {
                        return mlist.get(index).getThighSize() + "";
                    }
                }
                return "";
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawGridLines(false);
        // Both Y axes are hidden but still bound the plotted range; starting them at zero makes
        // bar heights proportional to the values rather than to their spread.
        axisRight.setStartAtZero(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setStartAtZero(true);

        chart.getLegend().setEnabled(false);

        List<IBarDataSet > bars = new ArrayList<>();
        //创建BarDataSet
        List<BarEntry> bar = new ArrayList<>();
        // Each record becomes one entry at x equal to its list index. The getter's result is
        // turned into a string and parsed, so 72.5 becomes 72.5f. A value that does not print as a
        // number, such as null, makes Float.parseFloat throw NumberFormatException. With an
        // unrecognised kind, no entries are added at all.
        for (int j = 0; j < mlist.size(); j++) {
            if ("jian".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getShoulderSize() + "")));
            } else if ("yao".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getWaistSize() + "")));
            } else if ("bi".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getArmSize() + "")));
            } else if ("xiong".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getChestSize() + "")));
            } else if ("tun".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getButtocksSize() + "")));
            } else if ("xiaotui".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getLowerLegSize() + "")));
            } else if ("datui".equals(kind)) {
                bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getThighSize() + "")));
            }
        }

        // RulerBarDataSet is used instead of a plain BarDataSet so that each bar's color is chosen
        // per record in getColor.
        RulerBarDataSet bardataset = new RulerBarDataSet(bar, "");
        //为True绘制数据
        bardataset.setDrawValues(false);
        // Index 0 colors bars from other days and index 1 colors today's bar. The colors are
        // chosen in RulerBarDataSet.getColor.
        bardataset.setColors(new int[]{
                Color.parseColor("#C7EBE3"),
                Color.parseColor("#30CBA5")
        });
        // Highlighting is off for this data set, so touching a bar does not mark it.
        bardataset.setHighlightEnabled(false);
        bars.add(bardataset);
        BarData barData = new BarData(bars);
        // Width is measured in x units, so each bar fills a fifth of the gap between neighbouring
        // indexes.
        barData.setBarWidth(0.2f);
        chart.setData(barData);
        // Set after setData, since the range is measured against the data's X extent; at most 6
        // indexes show at once, matching the label count.
        chart.setVisibleXRange(1, 6);
        // Makes the chart recompute its bounds from the new data before invalidate schedules the
        // redraw.
        chart.notifyDataSetChanged();
        chart.invalidate();
        // An empty list still leaves an empty chart in place; only the noData view's visibility
        // changes.
        if (mlist.size() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
    }

    //存储器
    public static void initChart3(final MyBarChart chart, final Context context, final List<GetRulerRecordResponseBean.DataBean> mlist) {
        // A stripped-down initChart: it always charts waist size, draws no X labels and has no
        // empty-state view, but it still updates rulerRecords for the colors.
        rulerRecords = mlist;
        chart.setPinchZoom(true);
        chart.animateX(0);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(20, 20, 20, 20);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        //设置x轴标签显示数量
        xAxis.setLabelCount(6, false);
        xAxis.setTextSize(12);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setTextColor(context.getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(false);
        //X轴标签距离X轴的距离
        xAxis.setYOffset(15);
        //是否把数据点绘制在两个坐标点中间
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Every label is blank, though the label count and granularity are still
                // configured.
                return "";
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawGridLines(false);
        axisRight.setStartAtZero(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setStartAtZero(true);

        chart.getLegend().setEnabled(false);

        List<IBarDataSet > bars = new ArrayList<>();
        //创建BarDataSet
        List<BarEntry> bar = new ArrayList<>();
        for (int j = 0; j < mlist.size(); j++) {
            // Uses the same string round trip as initChart, here always on getWaistSize.
            bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getWaistSize() + "")));
        }

        RulerBarDataSet bardataset = new RulerBarDataSet(bar, "");
        //为True绘制数据
        bardataset.setDrawValues(false);
        bardataset.setColors(new int[]{
                Color.parseColor("#C7EBE3"),
                Color.parseColor("#30CBA5")
        });
        bardataset.setHighlightEnabled(false);
        bars.add(bardataset);
        BarData barData = new BarData(bars);
        barData.setBarWidth(0.2f);
        chart.setData(barData);
        chart.setVisibleXRange(1, 6);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    //体重
    public static void initChart2(final MyBarChart chart, final Context context, final List<GetCloudRecordBean.DataBean> mlist, TextView noData) {
        // This must come before setData, because CloudBarDataSet.getColor indexes into
        // cloudRecords by entry position.
        cloudRecords = mlist;
        chart.setPinchZoom(true);
        chart.animateX(0);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(20, 20, 20, 20);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        //设置x轴标签显示数量
        xAxis.setLabelCount(6, false);
        // Labels are turned 90 degrees because each one joins the weight and the measure time and
        // would be too wide laid flat.
        xAxis.setLabelRotationAngle(90);
        xAxis.setTextSize(12);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setTextColor(context.getResources().getColor(R.color.black04));
        xAxis.setDrawAxisLine(false);
        //X轴标签距离X轴的距离
        xAxis.setYOffset(15);
        //是否把数据点绘制在两个坐标点中间
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 0 && index < mlist.size()) {
                    // Joins the weight, six spaces and the measure time from the record at the
                    // truncated index; indexes outside the list give an empty label.
                    return mlist.get(index).getWeight() + "      " + mlist.get(index).getMeasureTime();
                }
                return "";
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawGridLines(false);
        axisRight.setStartAtZero(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setStartAtZero(true);

        chart.getLegend().setEnabled(false);

        List<IBarDataSet > bars = new ArrayList<>();
        //创建BarDataSet
        List<BarEntry> bar = new ArrayList<>();
        for (int j = 0; j < mlist.size(); j++) {
            // Weights go through the same toString-and-parse step, with one entry per record at x
            // equal to its index.
            bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getWeight() + "")));
        }

        // CloudBarDataSet colors today's weight record differently, using cloudRecords.
        CloudBarDataSet bardataset = new CloudBarDataSet(bar, "");
        //为True绘制数据
        bardataset.setDrawValues(false);
        bardataset.setColors(new int[]{
                Color.parseColor("#C7EBE3"),
                Color.parseColor("#30CBA5")
        });
        bardataset.setHighlightEnabled(false);
        bars.add(bardataset);
        BarData barData = new BarData(bars);
        barData.setBarWidth(0.2f);
        chart.setData(barData);
        chart.setVisibleXRange(1, 6);
        chart.notifyDataSetChanged();
        chart.invalidate();
        // As in initChart, an empty list only toggles the noData view.
        if (mlist.size() == 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
    }

    //存储器
    public static void initChart4(final MyBarChart chart, final Context context, final List<GetCloudRecordBean.DataBean> mlist) {
        // The weight counterpart of initChart3: it has blank labels and no empty-state view, but
        // it still replaces cloudRecords for coloring.
        cloudRecords = mlist;
        chart.setPinchZoom(true);
        chart.animateX(0);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(20, 20, 20, 20);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        //设置x轴标签显示数量
        xAxis.setLabelCount(6, false);
        // Labels lie flat here, unlike the 90-degree rotation in initChart2; they are blank
        // anyway.
        xAxis.setLabelRotationAngle(0);
        xAxis.setTextSize(12);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setTextColor(context.getResources().getColor(R.color.black04));
        xAxis.setDrawAxisLine(false);
        //X轴标签距离X轴的距离
        xAxis.setYOffset(15);
        //是否把数据点绘制在两个坐标点中间
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawGridLines(false);
        axisRight.setStartAtZero(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setStartAtZero(true);

        chart.getLegend().setEnabled(false);

        List<IBarDataSet> bars = new ArrayList<>();
        //创建BarDataSet
        List<BarEntry> bar = new ArrayList<>();
        for (int j = 0; j < mlist.size(); j++) {
            bar.add(new BarEntry(j, Float.parseFloat(mlist.get(j).getWeight() + "")));
        }

        CloudBarDataSet bardataset = new CloudBarDataSet(bar, "");
        //为True绘制数据
        bardataset.setDrawValues(false);
        bardataset.setColors(new int[]{
                Color.parseColor("#C7EBE3"),
                Color.parseColor("#30CBA5")
        });
        bardataset.setHighlightEnabled(false);
        bars.add(bardataset);
        BarData barData = new BarData(bars);
        barData.setBarWidth(0.2f);
        chart.setData(barData);
        chart.setVisibleXRange(1, 6);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }



    /**
     * Colors each bar by the record at the same index in rulerRecords. The list must hold at least
     * as many items as there are entries.
     */
    private static class RulerBarDataSet extends BarDataSet {

        private RulerBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        @Override
        public int getColor(int index) {
            // Takes the part of the record time before the first space (the whole string if there
            // is none) and compares it with DataUtil.getTodayStr(); the two must share a format to
            // match. A match returns mColors.get(1), the darker second color passed to setColors;
            // otherwise it returns mColors.get(0). The index is the entry position, so
            // rulerRecords.get throws IndexOutOfBoundsException if the list is shorter than the
            // data set.
            String str = rulerRecords.get(index).getRecordTime().split(" ")[0];
            String today = DataUtil.getTodayStr();
            if (today.equals(str)) {
                return mColors.get(1);
            } else {
                return mColors.get(0);
            }
        }
    }

    /**
     * The weight-record counterpart of RulerBarDataSet, reading the same index from cloudRecords;
     * that list must be at least as long as the entries.
     */
    private static class CloudBarDataSet extends BarDataSet {

        private CloudBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        @Override
        public int getColor(int index) {
            // Same day comparison as RulerBarDataSet, using measureTime from cloudRecords.
            String str = cloudRecords.get(index).getMeasureTime().split(" ")[0];
            String today = DataUtil.getTodayStr();
            if (today.equals(str)) {
                return mColors.get(1);
            } else {
                return mColors.get(0);
            }
        }
    }
}
