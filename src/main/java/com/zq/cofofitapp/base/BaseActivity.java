/*
 * Binds ButterKnife views against the activity's layout and unbinds them in onDestroy. While the
 * back gesture is on, every touch passes through a gesture detector before normal dispatch.
 */
package com.zq.cofofitapp.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screens give their layout, bind their views, then initView() and initData() run in that order.
 * A right swipe closes the screen unless the screen turns the gesture off.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private boolean needBackGesture = true;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling finishes the screen when it moves more than 200 px right and its
                // vertical move is under half the horizontal one. For example, 250 px right with
                // 100 px down qualifies (100 < 125), while 250 px left does not. The threshold is
                // in raw pixels, so it is physically shorter on denser screens.
                if (e1 != null && e2.getX() - e1.getX() > 200
                        && Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX()) / 2) {
                    finish();
                    return true;
                }
                return false;
            }
        });
        initView();
        initData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (needBackGesture && gestureDetector != null) {
            // The detector's result is ignored, so child views still receive the event.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setNeedBackGesture(boolean needBackGesture) {
        this.needBackGesture = needBackGesture;
    }

    public abstract int layoutId();

    public abstract void initView();

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
