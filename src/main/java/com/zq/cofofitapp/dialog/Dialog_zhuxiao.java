/*
 * Confirmation dialog for the zhuxiao request. The cancel button only closes it; the commit button
 * sends the request through RetrofitApiManager's service. The request runs on the io scheduler and
 * the results arrive on the Android main thread. There, a code of 200 shows a success toast, calls
 * the optional ZhuxiaoListern and closes the dialog. Any other code, or a failure, leaves the
 * dialog open.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.personinfo.bean.ZhuxiaoBean;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;
import com.zq.cofofitapp.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注销账号时的弹窗
 */
public class Dialog_zhuxiao extends AbstractDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView tv_commit;
    Context context;

    /**
     * Told only after a reply with code 200; may stay null.
     */
    private ZhuxiaoListern zhuxiaoListern;

    public void setZhuxiaoListern(ZhuxiaoListern zhuxiaoListern) {
        this.zhuxiaoListern = zhuxiaoListern;
    }

    public Dialog_zhuxiao(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_zhuxiao_layout, Gravity.CENTER, false);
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
                zhuxiaoMethod();
                break;
            case R.id.tv_cancle:
                cancelDialog();
                break;
        }
    }

    /**
     * 注销账号的方法
     */
    private void zhuxiaoMethod() {
        // subscribeOn moves the request off the main thread. observeOn brings the callbacks back
        // to it, which the toast and dialog calls below require.
        RetrofitApiManager.getInstence().getService().zhuxiao()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ZhuxiaoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(ZhuxiaoBean zhuxiaoBean) {
                        // Only code 200 counts. For any other code nothing is shown, and the
                        // dialog stays up with both buttons still active.
                        if (zhuxiaoBean.getCode() == 200) {
                            ToastUtil.showToast(context, context.getString(R.string.zhuxiao_success));
                            if (zhuxiaoListern != null) {
                                zhuxiaoListern.toNotify();
                            }
                            cancelDialog();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The failure is wrapped in MyException and its stack trace is printed. No
                        // message reaches the user and the dialog stays open.
                        try {
                            throw new MyException(e);
                        } catch (MyException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    public interface ZhuxiaoListern {
        void toNotify();
    }
}
