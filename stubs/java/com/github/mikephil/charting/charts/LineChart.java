/*
 * Draws straight lines through the entries, an optional fill down to the base line, circles and
 * values; the lines are always straight.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

// Stand-in for MPAndroidChart's LineChart (served by no registry here): straight lines through the
// entries, the fill below when set, circles on the points and the values above them when set.
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), baseY());
                fill.lineTo(px(set.getEntryForIndex(0).getX()), baseY());
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds(0, 0, getWidth(), (int) baseY());
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    // The fill uses the set's first color, whereas the library uses the set's
                    // separate fill color.
                    Paint p = paint(set.getColor(0), 10);
                    p.setAlpha(85);
                    canvas.drawPath(fill, p);
                }
            }
            Paint p = paint(set.getColor(0), 10);
            p.setStyle(Paint.Style.STROKE);
            // Always 1dp, whereas the library uses the set's line width.
            p.setStrokeWidth(dp(1));
            canvas.drawPath(line, p);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY());
                canvas.drawCircle(x, y, dp(set.getCircleSize()), paint(set.getCircleColor(), 10));
                if (set.isDrawCircleHoleEnabled()) {
                    canvas.drawCircle(x, y, dp(set.getCircleSize()) / 2, paint(Color.WHITE, 10));
                }
                if (set.isDrawValuesEnabled()) {
                    p = paint(mData.getValueTextColor(), mData.getValueTextSize());
                    p.setTypeface(mData.getValueTypeface());
                    p.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.getFormattedValue(e.getY()), x, y - dp(set.getCircleSize()) - dp(3), p);
                }
            }
        }
    }
}
