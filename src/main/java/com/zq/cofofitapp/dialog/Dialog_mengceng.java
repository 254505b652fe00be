/*
 * Centered first-run guide that shows three panels in turn. Each button hides all three panels
 * with setGone and then reveals the next one. The second and third steps also broadcast to the
 * main screen, with kind "1" and kind "2". The last button saves a marker in shared preferences
 * before closing.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

/**
 * 用于首次安装时显示弹窗提示的蒙层
 */

public class Dialog_mengceng extends AbstractDialog implements View.OnClickListener {
    private Context context;
    private TextView tv_commit1;
    private TextView tv_commit2;
    private TextView tv_commit3;
    private LinearLayout ly1;
    private LinearLayout ly2;
    private RelativeLayout rl3;

    public Dialog_mengceng(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only changes the context this class uses for sending broadcasts.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_mengceng_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window win) {
        tv_commit1 = win.findViewById(R.id.tv_commit1);
        tv_commit1.setOnClickListener(this);
        tv_commit2 = win.findViewById(R.id.tv_commit2);
        tv_commit2.setOnClickListener(this);
        tv_commit3 = win.findViewById(R.id.tv_commit3);
        tv_commit3.setOnClickListener(this);
        ly1 = win.findViewById(R.id.ly1);
        ly2 = win.findViewById(R.id.ly2);
        rl3 = win.findViewById(R.id.rl3);
        // Starts on the first panel, whatever visibility the layout declares.
        setGone();
        ly1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit1:
                setGone();
                ly2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_commit2:
                setGone();
                rl3.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                intent.setAction("refesh_from_mengcengdialog_to_mainactivity");
                // kind "1" marks the step where the second panel gives way to the third.
                intent.putExtra("kind", "1");
                context.sendBroadcast(intent);
                break;
            case R.id.tv_commit3:
                // The marker is saved before closing, so finishing the guide is recorded.
                SharePreferenceUtil.saveMengceng("mengceng");
                cancelDialog();

                Intent intent1 = new Intent();
                intent1.setAction("refesh_from_mengcengdialog_to_mainactivity");
                // kind "2" tells the main screen that the guide has closed.
                intent1.putExtra("kind", "2");
                context.sendBroadcast(intent1);
                break;
        }
    }

    /**
     * Hides every panel so that exactly one can be shown afterwards.
     */
    private void setGone() {
        ly1.setVisibility(View.GONE);
        ly2.setVisibility(View.GONE);
        rl3.setVisibility(View.GONE);
    }

}
