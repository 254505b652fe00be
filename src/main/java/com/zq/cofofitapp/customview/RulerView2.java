/*
 * Adds nothing to RulerView beyond a separate class with the same XML constructor.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 目标体重用的刻度尺，同 RulerView
 */
public class RulerView2 extends RulerView {

    public RulerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
