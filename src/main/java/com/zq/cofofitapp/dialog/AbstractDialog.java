/*
 * Base for pop-up dialogs built on one AlertDialog, which the constructor creates and mDialog
 * holds. A subclass's showDialog() calls one of the two show methods with a layout and a gravity.
 * These show the dialog, swap in the layout, make the window full width, transparent, dimmed
 * behind and animated, then call back initView and initData. The cancellable variant also calls
 * cancelListern; the non-cancellable one does not. cancelDialog closes the window and drops the
 * reference.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zq.cofofitapp.R;

public abstract class AbstractDialog {

    /**
     * Public so subclasses and callers can reach the dialog directly; it becomes null once
     * cancelDialog has closed a showing dialog.
     */
    public AlertDialog mDialog;
    private Context context;

    /**
     * 界面的设置
     */
    public abstract void initView(Window window);

    /**
     * 数据的初始化
     */
    public abstract void initData();

    /**
     * 事件监听(关闭)
     */
    public abstract void cancelListern(AlertDialog dialog);

    public abstract void showDialog();

    public AbstractDialog(Context context) {
        this.context = context;

        mDialog = new AlertDialog.Builder(context).create();
    }

    /**
     * Dialog出现的时候
     * @param layout  主布局
     * @param gravity  对齐方式
     * @param flag  是否设置为系统弹窗
     */
    public void showDialog(Integer layout, Integer gravity, boolean flag) {
        /**
         * 栈顶窗口---》TYPE_SYSTEM_ALERT
         * 必须的权限--》<uses-permission android:name="android.permission.SYSTEM_ALERT_WINDOW"></uses-permission>
         */
        if (flag) {
            // The window type is changed before show(), while the window has not yet been added;
            // it needs the overlay permission named above.
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//alertDialog 设置权限
        }

        mDialog.show();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);//点击dialog外自动隐藏
        final Window window = mDialog.getWindow();
        if (window != null) {
            // Set after show() so the custom layout replaces the content AlertDialog installs when
            // it is shown.
            window.setContentView(layout);
            /**
             *栈顶的绝对布局设置
             * Gravity.TOP
             * Gravity.BOTTOM
             * Gravity.CENTER
             * Gravity.CENTER_VERTICAL
             * Gravity.CENTER_HORIZONTAL
             * Gravity.LEFT
             * Gravity.RIGHT
             */
            window.setGravity(gravity);
            // 设置dailog窗口背景为透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置可以显示的动画
            window.setWindowAnimations(R.style.dialog_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog的显示宽度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            //背后变暗，不能点击背后的activity
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // The subclass hooks run in this order: initView finds its views in the layout just
            // set, initData can then use them, and cancelListern attaches listeners last.
            initView(window);
            initData();
            /**
             * 可以操作事件的绑定
             */
            cancelListern(mDialog);


        }
    }

    /**
     * Same steps as showDialog, but the back key and outside taps do not close the dialog and
     * cancelListern is not called, so closing depends on the subclass calling cancelDialog.
     */
    public void showDialog_uncancle(Integer layout, Integer gravity, boolean flag) {
        /**
         * 栈顶窗口---》TYPE_SYSTEM_ALERT
         * 必须的权限--》<uses-permission android:name="android.permission.SYSTEM_ALERT_WINDOW"></uses-permission>
         */
        if (flag) {
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//alertDialog 设置权限
        }

        mDialog.show();
        mDialog.setCancelable(false);//点击返回无效
        mDialog.setCanceledOnTouchOutside(false);//点击dialog外不隐藏
        final Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(layout);
            /**
             *栈顶的绝对布局设置
             * Gravity.TOP
             * Gravity.BOTTOM
             * Gravity.CENTER
             * Gravity.CENTER_VERTICAL
             * Gravity.CENTER_HORIZONTAL
             * Gravity.LEFT
             * Gravity.RIGHT
             */
            window.setGravity(gravity);
            // 设置dailog窗口背景为透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置可以显示的动画
            window.setWindowAnimations(R.style.dialog_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog的显示宽度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            //背后变暗，不能点击背后的activity
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            initView(window);
            initData();


        }
    }

    public void cancelDialog() {
        // Does nothing unless the dialog is showing; afterwards the instance holds no dialog, so
        // showing again needs a new instance.
        if (mDialog!=null && mDialog.isShowing()) {
            mDialog.cancel();
            mDialog=null;
        }
    }
}
