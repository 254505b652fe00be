/*
 * Turns a TextView into a countdown button. While the timer runs, the view shows the remaining
 * whole seconds and ignores clicks; when it ends, the text is cleared and clicks work again.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zq.cofofitapp.R;

public class CountDownTimerUtil extends CountDownTimer {
    private TextView mTextView;
    private Context context;

    /**
     * @param context 上下文
     * @param textView textview
     * @param millisInFuture 倒计时时间 单位ms
     * @param countDownInterval 倒计时间隔 单位ms
     */
    public CountDownTimerUtil(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows as "59S".
        mTextView.setText(millisUntilFinished / 1000 + "S");
        mTextView.setTextColor(context.getResources().getColor(R.color.hint));
        mTextView.setBackgroundResource(R.drawable.code_back);
    }

    @Override
    public void onFinish() {
        mTextView.setText("");
        mTextView.setClickable(true);
        // The finished look comes from the sendagain_pic image; the text color set during ticks is
        // left as it is.
        mTextView.setBackgroundResource(R.mipmap.sendagain_pic);
    }
}
