/*
 * Pulling up past the touch slop at a list's end sets mLoading and calls the set listeners once;
 * finishLoadmore clears it after the delay.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, served by no registry here): holds
// one list; when the user pulls up at the end of it, it calls the load-more listeners and shows a
// loading band at the bottom until finishLoadmore. Pull-down refresh is not offered: the app only
// turns it off.
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadMoreListener mLoadMoreListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mFinish = () -> {
        mLoading = false;
        invalidate();
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This ignores its argument, unlike the library, where it turns pull-down refresh on or off.
     */
    public void setEnableRefresh(boolean enabled) {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void finishLoadmore(int delayed) {
        removeCallbacks(mFinish);
        postDelayed(mFinish, delayed);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mLoading
                && mDownY - ev.getY() > mTouchSlop && getChildCount() > 0
                && !getChildAt(0).canScrollVertically(1)
                && (mLoadMoreListener != null || mLoadmoreListener != null)) {
            mLoading = true;
            invalidate();
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
            if (mLoadmoreListener != null) {
                mLoadmoreListener.onLoadmore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mLoading) {
            float band = 40 * getResources().getDisplayMetrics().density;
            mPaint.setColor(Color.rgb(238, 238, 238));
            canvas.drawRect(0, getHeight() - band, getWidth(), getHeight(), mPaint);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(band / 2);
            canvas.drawText("…", getWidth() / 2f, getHeight() - band / 3, mPaint);
        }
    }
}
