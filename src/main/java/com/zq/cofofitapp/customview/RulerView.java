/*
 * A ruler drawn around a fixed center line, mapping value in user units to pixels at gap pixels
 * per minor tick of step/10 units. Dragging shifts value by the finger's travel, clamped to the
 * range, and notifies the listener on each move. Lifting the finger snaps to the nearest minor
 * tick counted from minValue and notifies again through setValue.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向刻度尺：中间的竖线指着当前值，左右拖动改值。
 * 每隔 step 一根长刻度并标数字，两根长刻度之间分 10 格，松手时停在最近的一格上。
 */
public class RulerView extends View {
    private float minValue = 0;
    private float maxValue = 100;
    private float step = 10;
    private float value = 0;
    private float lastX;
    private final float gap;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener valueChangeListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 6 * density;
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(density);
        indicatorPaint.setColor(Color.parseColor("#2E9E5B"));
        indicatorPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void initViewParam(float minValue, float maxValue, float step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        invalidate();
    }

    /**
     * Sets the value as given, without clamping or snapping, then redraws and notifies the
     * listener.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
        notifyValueChange();
    }

    public float getValue() {
        return value;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    private void notifyValueChange() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height wraps to 60 dp unless the parent fixes or caps it, and width takes what the
        // parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (60 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = step / 10;
        float centerX = getWidth() / 2f;
        float height = getHeight();
        canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        // Finds the index range of ticks within half the width of the center. For example, with
        // width 360, gap 12, step 10 (unit 1), value 50 and min 0, half the span is 180 / 12 = 15
        // units. That gives first = 35 and last = 65, and tick 35 lands at x = 180 + (35 - 50) ×
        // 12 = 0.
        int first = (int) Math.ceil((value - centerX / gap * unit - minValue) / unit);
        int last = (int) Math.floor((value + centerX / gap * unit - minValue) / unit);
        // Ticks below minValue (negative indices) and above maxValue are not drawn.
        for (int i = Math.max(first, 0); i <= last && minValue + i * unit <= maxValue; i++) {
            float tick = minValue + i * unit;
            float x = centerX + (tick - value) / unit * gap;
            // Every tenth tick from minValue, one step apart, is drawn long and labeled, and every
            // fifth tick in between is drawn medium.
            if (i % 10 == 0) {
                canvas.drawLine(x, 0, x, height * 0.4f, linePaint);
                canvas.drawText(format(tick), x, height * 0.4f + textPaint.getTextSize() * 1.2f, textPaint);
            } else {
                canvas.drawLine(x, 0, x, height * (i % 5 == 0 ? 0.3f : 0.2f), linePaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.5f, indicatorPaint);
    }

    private static String format(float v) {
        // Whole numbers print without a decimal part, so 60.0 gives 60 while 62.5 stays 62.5.
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.valueOf(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right lowers the value: 24 px right at gap 12 and unit 1 subtracts 2
                // units.
                value = clamp(value - (event.getX() - lastX) / gap * step / 10);
                lastX = event.getX();
                invalidate();
                notifyValueChange();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float unit = step / 10;
                // Snaps to the nearest minor tick counted from minValue. With unit 1, 52.4 becomes
                // 52 and 52.5 rounds up to 53.
                setValue(clamp(minValue + Math.round((value - minValue) / unit) * unit));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
