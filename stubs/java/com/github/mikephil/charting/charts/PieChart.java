/*
 * Draws slices clockwise from the rotation angle, the hole and transparent circle, values with
 * labels inside or outside the slices, and the centre text. Touch, turning and highlighting are
 * not carried out.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

// Stand-in for MPAndroidChart's PieChart (served by no registry here): slices from the rotation
// angle on, a hole (radii in percent of the pie's) with the centre text, and each slice's value,
// in percent of the total when set, with the slice's label under it, inside the slice or at the
// end of a line outside it.
// Turning, flinging and highlighting are kept as set, not offered.
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDrawCenterText = true;
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private Typeface mCenterTextTypeface;
    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTap = true;
    private Highlight[] mHighlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /**
     * Only stored: this stub has no touch handling, so the pie never flings as it does in the
     * library.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * Only stored: the pie cannot be turned by hand here, unlike in the library.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * Only stored: tapping selects nothing here, whereas the library highlights the tapped slice.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /**
     * Drawing ignores these highlights, whereas the library draws highlighted slices shifted
     * outward.
     */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs;
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        if (total <= 0) {
            return;
        }
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2 * (outside ? 0.6f : 1f);
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f;
            canvas.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, paint(set.getColor(i), 10));
            angle += sweep;
        }
        if (mDrawHole) {
            Paint p = paint(mTransparentCircleColor, 10);
            p.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100, p);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100, paint(mHoleColor, 10));
        }
        if (set.isDrawValuesEnabled()) {
            angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getY();
                float sweep = value / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2);
                angle += sweep;
                float cos = (float) Math.cos(mid);
                float sin = (float) Math.sin(mid);
                String text = mData.getFormattedValue(mUsePercentValues ? value / total * 100f : value);
                Paint p = paint(mData.getValueTextColor(), mData.getValueTextSize());
                p.setTypeface(mData.getValueTypeface());
                if (outside) {
                    float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100;
                    float r2 = radius * (1 + set.getValueLinePart1Length());
                    float x2 = cx + cos * r2;
                    float y2 = cy + sin * r2;
                    float x3 = x2 + Math.signum(cos) * radius * set.getValueLinePart2Length();
                    p.setColor(set.getColor(i));
                    p.setStrokeWidth(dp(1));
                    canvas.drawLine(cx + cos * r1, cy + sin * r1, x2, y2, p);
                    canvas.drawLine(x2, y2, x3, y2, p);
                    p.setColor(mData.getValueTextColor());
                    p.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, x3 + Math.signum(cos) * dp(2), y2 + p.getTextSize() / 3, p);
                    drawLabel(canvas, set.getEntryForIndex(i).getLabel(), x3 + Math.signum(cos) * dp(2), y2 + p.getTextSize() * 4 / 3, p);
                } else {
                    float r = mDrawHole ? radius * (1 + mHoleRadius / 100) / 2 : radius * 0.6f;
                    p.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + cos * r, cy + sin * r + p.getTextSize() / 3, p);
                    drawLabel(canvas, set.getEntryForIndex(i).getLabel(), cx + cos * r, cy + sin * r + p.getTextSize() * 4 / 3, p);
                }
            }
        }
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setColor(mCenterTextColor);
            tp.setTextSize(dp(mCenterTextSize));
            tp.setTypeface(mCenterTextTypeface);
            int width = Math.max(1, (int) (radius * (mDrawHole ? mHoleRadius / 100 : 1) * 1.6f));
            StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), tp, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLabel(Canvas canvas, String label, float x, float y, Paint p) {
        if (label != null) {
            canvas.drawText(label, x, y, p);
        }
    }
}
