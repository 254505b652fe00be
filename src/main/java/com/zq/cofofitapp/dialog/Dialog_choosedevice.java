/*
 * Bottom dialog for logging one exercise. It shows the exercise name and its per-minute
 * consumption, and lets the user pick hours and minutes through a nested number-picker dialog. On
 * commit it posts the exercise id, record time and total minutes to the server. The request bean
 * is a single field reused across commits and filled in onClick just before commitMethod sends it.
 * Only a response code of 200 closes the dialog and notifies the listener; any other outcome
 * leaves it open.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceRequestBean;
import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceResponseBean;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 除非连接设备以外每一个运动的适配器的点击弹窗
 */

public class Dialog_choosedevice extends AbstractDialog implements View.OnClickListener {
    private TextView tv_name;
    private TextView tv_introduction;
    private TextView tv_minute;
    private TextView tv_hour;
    private TextView tv_commit;
    private Context context;
    private int id;
    private String name;
    private double consumption;
    private String imgUrl;
    /**
     * Record time held as a string; it must parse as a long on commit, or parseLong throws.
     */
    private String time;

    private OnButtonClickListern onButtonClickListern;

    public void setOnButtonClickListern(OnButtonClickListern onButtonClickListern) {
        this.onButtonClickListern = onButtonClickListern;
    }

    public Dialog_choosedevice(Context context, int id, String name, double consumption, String imgUrl, String time) {
        super(context);
        this.context = context;
        this.id = id;
        this.consumption = consumption;
        this.imgUrl = imgUrl;
        this.name = name;
        this.time = time;
    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_device_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window win) {
        tv_name = win.findViewById(R.id.tv_name);
        tv_introduction = win.findViewById(R.id.tv_introduction);
        tv_commit = win.findViewById(R.id.tv_commit);
        tv_hour = win.findViewById(R.id.tv_hour);
        tv_minute = win.findViewById(R.id.tv_minute);

        tv_commit.setOnClickListener(this);
        tv_hour.setOnClickListener(this);
        tv_minute.setOnClickListener(this);

        tv_name.setText(name);
        // Puts the raw double between two string resources, e.g. a consumption of 7.5 is inserted
        // as "7.5".
        tv_introduction.setText(context.getString(R.string.meifenzhongxiaohao) + consumption + context.getString(R.string.daka));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both time labels open the same picker, which sets hour and minute together.
            case R.id.tv_hour:
                showChooseDataDialog();
                break;
            case R.id.tv_minute:
                showChooseDataDialog();
                break;
            case R.id.tv_commit:
                chooseDeviceRequestBean.setSportId(id);
                chooseDeviceRequestBean.setRecordTime(Long.parseLong(time));
                // Duration in minutes comes from the two labels' text, e.g. hour "1" and minute
                // "30" give 1 * 60 + 30 = 90. Both labels must hold integer text at this point, or
                // parseInt throws NumberFormatException.
                chooseDeviceRequestBean.setDuration(Integer.parseInt(tv_hour.getText().toString()) * 60 + Integer.parseInt(tv_minute.getText().toString()));
                commitMethod();
        }
    }

    /**
     * 提交选择运动时间按钮
     */
    private void commitMethod() {
        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // dialog and listener are touched only from the UI thread.
        RetrofitApiManager.getInstence().getService().deviceChooseCommit(chooseDeviceRequestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ChooseDeviceResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(ChooseDeviceResponseBean chooseDeviceResponseBean) {
                        if (chooseDeviceResponseBean.getCode() == 200) {
                            cancelDialog();
                            if (onButtonClickListern != null) {
                                onButtonClickListern.toNotify();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures are wrapped in MyException and printed; the user sees nothing
                        // and the dialog stays open.
                        try {
                            throw new MyException(e);
                        } catch (MyException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示选择器
     */
    private void showChooseDataDialog() {
        Dialog_numberpicker dialog_numberpicker = new Dialog_numberpicker(context);
        dialog_numberpicker.showDialog();
        // The picked hour and minute strings are written straight into the labels, which the
        // commit branch later parses.
        dialog_numberpicker.ChoosedataListern(new Dialog_numberpicker.ChoosedataListern() {
            @Override
            public void onChange(String hour, String minute) {
                tv_hour.setText(hour);
                tv_minute.setText(minute);
            }
        });
    }

    public interface OnButtonClickListern {
        void toNotify();
    }

    /**
     * Although declared last, it is initialised with the instance, so it exists before any click;
     * each commit overwrites its three fields.
     */
    ChooseDeviceRequestBean chooseDeviceRequestBean = new ChooseDeviceRequestBean();
}
