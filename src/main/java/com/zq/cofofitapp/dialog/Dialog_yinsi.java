/*
 * Builds the consent dialog. initView fills the body from a format string, turns two of its
 * substrings into colored tappable spans, and wires both buttons to this class. A tap on either
 * button reports 1 or 2 to the optional YinsibackListener and then closes the dialog. The listener
 * has to be set before the tap to receive the result; without one, the dialog still closes.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.customview.TextClick;

/**
 * 首次启动时的隐私政策弹窗，同意回调 1，不同意回调 2，不能取消
 */
public class Dialog_yinsi extends AbstractDialog implements View.OnClickListener {
    TextView tv_content;
    TextView tv_agree;
    TextView tv_disagree;
    Context context;

    /**
     * Receives 1 for agree and 2 for disagree; it may stay null.
     */
    private YinsibackListener yinsibackListener;

    public void setYinsibackListener(YinsibackListener yinsibackListener) {
        this.yinsibackListener = yinsibackListener;
    }

    public Dialog_yinsi(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
        showDialog_uncancle(R.layout.dialog_yinsi_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window win) {
        tv_content = win.findViewById(R.id.tv_content);
        tv_agree = win.findViewById(R.id.tv_agree);
        tv_disagree = win.findViewById(R.id.tv_disagree);
        tv_agree.setOnClickListener(this);
        tv_disagree.setOnClickListener(this);

        String yonghuxieyi = context.getString(R.string.yinsi_yonghuxieyi);
        String yinsizhengce = context.getString(R.string.yinsi_yinsizhengce);
        // The yinsi_content format must place both substituted strings in the text, because the
        // spans are located by searching for them. indexOf finds the first occurrence, so the same
        // words appearing earlier in the text would take the span instead.
        String content = context.getString(R.string.yinsi_content, yonghuxieyi, yinsizhengce);
        SpannableString text = new SpannableString(content);
        // The yonghuxieyi span gets type 2 and the yinsizhengce span gets type 1. For example, if
        // yonghuxieyi is 4 characters long and first appears at index 10, its span covers 10 up to
        // 14.
        setLink(text, content.indexOf(yonghuxieyi), yonghuxieyi.length(), 2);
        setLink(text, content.indexOf(yinsizhengce), yinsizhengce.length(), 1);
        // A transparent highlight hides the colored block that a TextView draws behind a pressed
        // link.
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText(text);
        // LinkMovementMethod routes taps on the text to its clickable spans; without it the spans
        // would not react.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * type 1 隐私政策，2 用户协议
     */
    private void setLink(SpannableString text, int start, int length, int type) {
        // Both spans cover the same range, from start to start + length. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the span.
        text.setSpan(new TextClick(context, type), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    @Override
    public void onClick(View v) {
        // The listener runs before cancelDialog, so it is called while the dialog is still
        // showing. A null listener skips only the report, not the close.
        switch (v.getId()) {
            case R.id.tv_agree:
                if (yinsibackListener != null) {
                    yinsibackListener.toNotify(1);
                }
                cancelDialog();
                break;
            case R.id.tv_disagree:
                if (yinsibackListener != null) {
                    yinsibackListener.toNotify(2);
                }
                cancelDialog();
                break;
        }
    }

    public interface YinsibackListener {
        void toNotify(int i);
    }
}
