/*
 * Maps x and y values onto the view, lays out x labels from the axis formatter and scrolls
 * sideways by drag. Each y axis shows only its top and bottom values, unlike the library, which
 * spaces labels evenly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Stand-in for MPAndroidChart's base of bar and line charts (served by no registry here): maps x
// and y onto the view, draws the x labels that the axis formatter returns, grid and axis lines
// when enabled, and scrolls sideways by dragging when more x values exist than are visible.
// Zooming and highlighting are kept as set, not offered.
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;
    private boolean mHighlightPerDrag = true;
    private float mVisibleMin;
    private float mVisibleMax = Float.MAX_VALUE;
    private float mScroll;
    private float mMaxScroll;
    private float mLastTouchX;
    private RectF mArea;
    private float mXMin;
    private float mYMin;
    private float mYMax;
    private float mUnit;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * Pinch zoom, scaling and highlight per drag are only stored here, whereas the library zooms
     * and highlights by touch.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /** The chart is drawn at once; there is no animation. */
    public void animateX(int durationMillis) {
        // Only redraws, whereas the library animates the chart along x over the given duration.
        invalidate();
    }

    /** Between min and max x units are visible at once, starting from the lowest x. */
    public void setVisibleXRange(float min, float max) {
        mVisibleMin = min;
        mVisibleMax = max;
        mScroll = 0;
        invalidate();
    }

    /**
     * Only redraws, whereas the library recomputes ranges and offsets at this point; this stub
     * does that on every draw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (!mTouchEnabled || !mDragEnabled || mUnit == 0) {
            return handled;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mScroll = Math.max(0, Math.min(mMaxScroll, mScroll + (mLastTouchX - event.getX()) / mUnit));
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        mXMin = mData.getXMin();
        float count = mData.getXMax() - mXMin + 1;
        float span = Math.max(mVisibleMin, Math.min(mVisibleMax, count));
        mMaxScroll = Math.max(0, count - span);
        mScroll = Math.min(mScroll, mMaxScroll);
        mYMin = mData.getYMin();
        mYMax = mData.getYMax();
        boolean zero = mAxisLeft.isStartAtZero() && mYMin > 0;
        if (zero) {
            mYMin = 0;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
        float pad = (mYMax - mYMin) * 0.1f;
        mYMax += pad;
        mYMin -= zero ? 0 : pad;

        // The x labels in view, and the room they take below the data.
        Paint labelPaint = paint(mXAxis.getTextColor(), mXAxis.getTextSize());
        labelPaint.setTypeface(mXAxis.getTypeface());
        List<Float> xs = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        float step = Math.max(mXAxis.getGranularity(), span / Math.max(1, mXAxis.getLabelCount()));
        if (mXAxis.getGranularity() > 0) {
            step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        Rect bounds = new Rect();
        float labelRoom = 0;
        for (float x = mXMin; step > 0 && x < mXMin + mScroll + span - 0.5f; x += step) {
            if (x < mXMin + mScroll - 0.5f) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            labelPaint.getTextBounds(label, 0, label.length(), bounds);
            labelRoom = Math.max(labelRoom, (float) (Math.abs(bounds.width() * Math.sin(angle))
                    + Math.abs(bounds.height() * Math.cos(angle))));
            xs.add(x);
            labels.add(label);
        }
        // Y labels always use black 10dp text, not the axis text color and size that the library
        // applies.
        float yLabelWidth = paint(Color.BLACK, 10).measureText(yLabel(mYMax)) + dp(4);
        mArea = new RectF(area.left + (mAxisLeft.isEnabled() ? yLabelWidth : 0), area.top,
                area.right - (mAxisRight.isEnabled() ? yLabelWidth : 0),
                area.bottom - (mXAxis.isEnabled() ? labelRoom + dp(mXAxis.getYOffset()) : 0));
        mUnit = mArea.width() / span;

        Paint p = paint(Color.rgb(240, 240, 240), 10);
        if (mDrawGridBackground) {
            canvas.drawRect(mArea, p);
        }
        p.setColor(Color.LTGRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : xs) {
                canvas.drawLine(px(x), mArea.top, px(x), mArea.bottom, p);
            }
        }
        // Draws lines only at the top and middle, not one per y label as the library does.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()
                || mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) {
            canvas.drawLine(mArea.left, mArea.top, mArea.right, mArea.top, p);
            canvas.drawLine(mArea.left, mArea.centerY(), mArea.right, mArea.centerY(), p);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            p.setColor(Color.GRAY);
            canvas.drawLine(mArea.left, mArea.bottom, mArea.right, mArea.bottom, p);
        }

        canvas.save();
        canvas.clipRect(mArea);
        drawData(canvas);
        canvas.restore();

        if (mXAxis.isEnabled()) {
            labelPaint = paint(mXAxis.getTextColor(), mXAxis.getTextSize());
            labelPaint.setTypeface(mXAxis.getTypeface());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float shift = mXAxis.isCenterAxisLabelsEnabled() ? 0.5f * mUnit : 0;
            float top = mArea.bottom + dp(mXAxis.getYOffset());
            for (int i = 0; i < xs.size(); i++) {
                labelPaint.getTextBounds(labels.get(i), 0, labels.get(i).length(), bounds);
                float cx = px(xs.get(i)) + shift;
                float cy = top + labelRoom / 2;
                canvas.save();
                canvas.rotate(-mXAxis.getLabelRotationAngle(), cx, cy);
                canvas.drawText(labels.get(i), cx, cy + bounds.height() / 2f, labelPaint);
                canvas.restore();
            }
        }
        drawYLabels(canvas, mAxisLeft, area.left, Paint.Align.LEFT);
        drawYLabels(canvas, mAxisRight, area.right, Paint.Align.RIGHT);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        Paint p = paint(Color.BLACK, 10);
        p.setTextAlign(align);
        canvas.drawText(yLabel(mYMax), x, mArea.top + dp(10), p);
        canvas.drawText(yLabel(mYMin), x, mArea.bottom, p);
    }

    private static String yLabel(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    /** Draws the entries, using px and py. */
    protected abstract void drawData(Canvas canvas);

    /** Pixel x of the middle of x value x. */
    protected float px(float x) {
        return mArea.left + (x - mXMin - mScroll + 0.5f) * mUnit;
    }

    /** Pixel y of value y. */
    protected float py(float y) {
        return mArea.bottom - (y - mYMin) / (mYMax - mYMin) * mArea.height();
    }

    /** Pixels of one x unit. */
    protected float unit() {
        return mUnit;
    }

    /** Pixel y of the base line: zero, or the bottom when all values lie above zero. */
    protected float baseY() {
        return py(Math.max(mYMin, 0));
    }
}
