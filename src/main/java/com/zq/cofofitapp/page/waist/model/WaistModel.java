/*
 * Wraps four server calls: save a ruler record, fetch the record list, delete a record by id, and
 * bind a device. Each call runs its request on the RxJava io scheduler and delivers the result on
 * the Android main thread. A response whose code is 200 goes to the MyCallBack's onSuccess; any
 * other code goes to onFailed with that code and message. Transport errors reach onFail, which
 * only prints a stack trace and never calls the callback. postDevice fills a single request object
 * kept in a field.
 */
package com.zq.cofofitapp.page.waist.model;

import com.zq.cofofitapp.page.scale.bean.BindDeviceRequestBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.waist.bean.DeleteRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaistModel {
    /**
     * One request object reused by every postDevice call; each call overwrites its fields, so
     * calls share it.
     */
    BindDeviceRequestBean bindDeviceRequestBean=new BindDeviceRequestBean();
    public void saveRulerRecord(SaveRulerRecordRequestBean requestBean, MyCallBack<SaveRulerRecordResponseBean> callBack) {
        // subscribeOn keeps the network work off the caller's thread, and observeOn brings results
        // back to the main thread, so callbacks can touch views directly.
        RetrofitApiManager.getInstence().getService().saverulerrecord(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SaveRulerRecordResponseBean>() {
                    @Override
                    public void onSuccess(SaveRulerRecordResponseBean response) {
                        // A delivered body still counts as a failure unless its code is 200; for
                        // example, code 500 reaches onFailed(500, msg).
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    // Empty: the single response is fully handled in onSuccess.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The wrapped error is caught straight away, so nothing propagates and the
                        // caller's callback gets neither onSuccess nor onFailed.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Takes no arguments; the request carries no filter from this class.
     */
    public void getRecordsList(MyCallBack<GetRulerRecordResponseBean> callBack) {
        RetrofitApiManager.getInstence().getService().getrulerrecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetRulerRecordResponseBean>() {
                    @Override
                    public void onSuccess(GetRulerRecordResponseBean response) {
                        // Same rule as in saveRulerRecord: only code 200 reaches onSuccess.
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
                        // As in saveRulerRecord, transport errors are only logged, and the
                        // callback is not called.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The id goes straight to the delete call, with no check here that it refers to an existing
     * record.
     */
    public void deleteRecord(int id, MyCallBack<DeleteRulerRecordResponseBean> callBack) {
        RetrofitApiManager.getInstence().getService().deleterulerrecords(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<DeleteRulerRecordResponseBean>() {
                    @Override
                    public void onSuccess(DeleteRulerRecordResponseBean response) {
                        // Same rule as in saveRulerRecord: only code 200 reaches onSuccess.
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
                        // As in saveRulerRecord, transport errors are only logged, and the
                        // callback is not called.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    public void postDevice(String deviceId, String deviceName, int devId, MyCallBack<BindDeviceResponseBean> callBack) {
        // Writes the three values into the shared request field before sending, replacing whatever
        // an earlier call left there.
        bindDeviceRequestBean.setDeviceId(deviceId);
        bindDeviceRequestBean.setDeviceName(deviceName);
        bindDeviceRequestBean.setDevId(devId);
        RetrofitApiManager.getInstence().getService().binddevice(bindDeviceRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BindDeviceResponseBean>() {
                    @Override
                    public void onSuccess(BindDeviceResponseBean response) {

                        // Same rule as in saveRulerRecord: only code 200 reaches onSuccess.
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
                        // As in saveRulerRecord, transport errors are only logged, and the
                        // callback is not called.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }


}
