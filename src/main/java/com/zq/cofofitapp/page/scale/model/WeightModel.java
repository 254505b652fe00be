/*
 * Runs three kitchen-scale network calls through the Retrofit service from RetrofitApiManager:
 * fetch the record list, save a record and bind a device. Each call runs on the IO scheduler,
 * checks the reply code and forwards the result to the caller's MyCallBack. Errors that reach
 * onFail are printed and never forwarded. postDevice is the only method with state, since it
 * refills one shared request bean.
 */
package com.zq.cofofitapp.page.scale.model;

import com.zq.cofofitapp.page.scale.bean.BindDeviceRequestBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordRequestBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Kitchen-scale records and device binding; results reach callBack on the main thread, and only
 * code 200 counts as success.
 */
public class WeightModel {
    /**
     * One request bean shared by every postDevice call. Each call overwrites all three fields
     * before building the request, so no value from an earlier call stays in the body.
     */
    BindDeviceRequestBean bindDeviceRequestBean = new BindDeviceRequestBean();

    public void getWeightRecordList(final MyCallBack<GetWeightRecordBean> callBack) {
        // Retrofit's Rx observables are cold: the request goes out only when subscribe runs, on an
        // IO-scheduler thread.
        RetrofitApiManager.getInstence().getService().getweightrecordlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetWeightRecordBean>() {
                    @Override
                    public void onSuccess(GetWeightRecordBean response) {
                        // Only 200 passes. For example, a reply with code 500 and msg "error"
                        // becomes callBack.onFailed(500, "error"), and the response object is not
                        // passed on.
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    // Nothing to do here, because the single reply was already handled in
                    // onSuccess.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Wrapping e in MyException and catching it at once only prints a stack
                        // trace. callBack gets neither onSuccess nor onFailed, so the caller sees
                        // no result for this request.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as getWeightRecordList, with bean sent as the request body as given; its fields
     * are not checked here.
     */
    public void saveWeightRecord(SaveRecordRequestBean bean, final MyCallBack<SaveRecordResponseBean> callBack) {
        RetrofitApiManager.getInstence().getService().saveweightrecord(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SaveRecordResponseBean>() {
                    @Override
                    public void onSuccess(SaveRecordResponseBean response) {
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the three arguments into the shared bindDeviceRequestBean, then sends it. On a 200
     * reply the caller reads the int result from BindDeviceResponseBean.getData().
     */
    public void postDevice(String deviceId, String deviceName, int devId, final MyCallBack<BindDeviceResponseBean> callBack) {
        bindDeviceRequestBean.setDeviceId(deviceId);
        bindDeviceRequestBean.setDeviceName(deviceName);
        bindDeviceRequestBean.setDevId(devId);
        RetrofitApiManager.getInstence().getService().binddevice(bindDeviceRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BindDeviceResponseBean>() {
                    @Override
                    public void onSuccess(BindDeviceResponseBean response) {
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // As in the other two calls, a failure is only logged here.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
