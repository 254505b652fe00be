package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

// Stand-in for MPAndroidChart's chart base (served by no registry here): a plain View that keeps
// the data and settings it is given and draws them plainly, with the legend below when enabled.
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final RectF mOffsets = new RectF();
    private final Paint mPaint = new Paint();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Room kept free around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsets.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float legend = mLegend.isEnabled() ? dp(20) : 0;
        drawChart(canvas, new RectF(getPaddingLeft() + dp(mOffsets.left), getPaddingTop() + dp(mOffsets.top),
                getWidth() - getPaddingRight() - dp(mOffsets.right),
                getHeight() - getPaddingBottom() - dp(mOffsets.bottom) - legend));
        if (legend > 0) {
            float x = getPaddingLeft() + dp(mOffsets.left);
            float y = getHeight() - getPaddingBottom() - dp(mOffsets.bottom) - dp(6);
            for (IDataSet<?> set : mData.getDataSets()) {
                String label = set.getLabel();
                if (label == null || label.isEmpty()) {
                    continue;
                }
                canvas.drawRect(x, y - dp(8), x + dp(8), y, paint(set.getColor(0), 10));
                Paint p = paint(Color.BLACK, 10);
                canvas.drawText(label, x + dp(12), y, p);
                x += dp(24) + p.measureText(label);
            }
        }
    }

    /** Draws the data into area, the view less its padding, offsets and legend. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The shared paint, reset to a fill of color with text of textSize dp. */
    protected Paint paint(int color, float textSize) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setTextSize(dp(textSize));
        return mPaint;
    }
}
