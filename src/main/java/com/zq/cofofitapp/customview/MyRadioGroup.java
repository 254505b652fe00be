/*
 * A LinearLayout that keeps at most one RadioButton checked among those nested at any depth.
 * onFinishInflate walks the tree once and gives each button the shared childListener. When one
 * button is checked, that listener unchecks the rest and then tells the outer listener. Buttons
 * added after inflation are not tracked, and calling a button's own setOnCheckedChangeListener
 * replaces the shared listener.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以嵌套布局的单选组：里面任意层的 RadioButton 只能选中一个，选中时回调监听
 */
public class MyRadioGroup extends LinearLayout {
    private final List<RadioButton> buttons = new ArrayList<>();
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private boolean protectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Calling setChecked(false) on the other buttons calls back into this listener. The
            // flag and the unchecked early return stop that callback from recursing or reporting
            // the unchecks.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            protectFromCheckedChange = true;
            for (RadioButton button : buttons) {
                if (button != buttonView) {
                    button.setChecked(false);
                }
            }
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, true);
            }
            protectFromCheckedChange = false;
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the group is inflated from XML, so a group built in code
        // collects no buttons.
        findButtons(this);
    }

    private void findButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                buttons.add((RadioButton) child);
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
            } else if (child instanceof ViewGroup) {
                findButtons((ViewGroup) child);
            }
        }
    }
}
