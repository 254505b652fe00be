/*
 * Centered confirmation dialog for signing out. Confirm sends a logout request off the main
 * thread. Only a response with code 200 shows a toast, notifies the listener and closes the
 * dialog; a failure is just printed and the dialog stays open. Cancel closes the dialog without
 * any request.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.personinfo.bean.LogoutBean;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;
import com.zq.cofofitapp.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退出登录时的弹窗
 */

public class Dialog_logout extends AbstractDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView tv_commit;
    Context context;

    private LogoutListern logoutListern;

    public void setLogoutListern(LogoutListern logoutListern) {
        this.logoutListern = logoutListern;
    }

    public Dialog_logout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_logout_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window win) {
        tv_cancle = win.findViewById(R.id.tv_cancle);
        tv_commit = win.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // The dialog is not closed here; it waits for the server's reply.
                logoutMethod();
                break;
            case R.id.tv_cancle:
                cancelDialog();
                break;
        }
    }

    /**
     * 退出登录的方法
     */
    private void logoutMethod() {
        // subscribeOn IO and observeOn main keep the callbacks that touch the dialog and the toast
        // on the UI thread.
        RetrofitApiManager.getInstence().getService().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<LogoutBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(LogoutBean logoutBean) {
                        // Any code other than 200 is silently ignored, so the dialog stays open
                        // and the user can press confirm again.
                        if (logoutBean.getCode() == 200) {
                            ToastUtil.showToast(context, context.getString(R.string.yituichudenglu));
                            // The listener runs before cancelDialog, so it is called while the
                            // dialog is still showing.
                            if (logoutListern != null) {
                                logoutListern.toNotify();
                            }
                            cancelDialog();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Wraps the error in MyException only to print its stack trace; nothing is
                        // shown to the user.
                        try {
                            throw new MyException(e);
                        } catch (MyException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    public interface LogoutListern {
        void toNotify();
    }
}
