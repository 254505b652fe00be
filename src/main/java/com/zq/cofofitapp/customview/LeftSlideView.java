/*
 * A horizontal scroll view that snaps to one of two offsets: 0 shows the content, and the second
 * inner child's width reveals that child. Its single child must be a ViewGroup. isOpen records the
 * last snap and is reapplied after layout changes. The listener hears every down and move event
 * and each opening.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑删除的条目：唯一的子布局里第一个是内容（layout_content），第二个是删除按钮（tv_delete）。
 * 松手时滑出超过按钮一半就展开，否则收回。
 */
public class LeftSlideView extends HorizontalScrollView {
    private IonSlidingButtonListener slidingButtonListener;
    private boolean isOpen = false;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        slidingButtonListener = listener;
    }

    private int getMenuWidth() {
        ViewGroup content = (ViewGroup) getChildAt(0);
        // Returns 0 before layout or when the inner group has fewer than two children. A first
        // child that is not a ViewGroup throws ClassCastException.
        return content != null && content.getChildCount() > 1 ? content.getChildAt(1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Restores the remembered open or closed offset whenever the bounds change.
            scrollTo(isOpen ? getMenuWidth() : 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scroll view handles the up or cancel event first, then the snap's
                // smoothScrollTo replaces any fling it started. Returning true consumes the event.
                super.onTouchEvent(ev);
                changeScrollx();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按滑出的距离决定展开还是收回
     */
    private void changeScrollx() {
        int menuWidth = getMenuWidth();
        // Opens when at least half the menu has slid out. With a 160 px menu, 90 px opens (90 ≥
        // 80) and 70 px closes; a zero-width menu always closes.
        if (getScrollX() >= menuWidth / 2 && menuWidth > 0) {
            smoothScrollTo(menuWidth, 0);
            isOpen = true;
            if (slidingButtonListener != null) {
                slidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        if (getScrollX() != 0) {
            smoothScrollTo(0, 0);
        }
        isOpen = false;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView leftSlideView);
    }
}
