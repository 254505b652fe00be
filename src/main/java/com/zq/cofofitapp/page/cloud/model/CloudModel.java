/*
 * Sends cloud-record and device-binding requests through the shared Retrofit service and reports
 * each outcome to a MyCallBack. Each method gets the service from RetrofitApiManager, runs the
 * network call on the io scheduler, and delivers results on the Android main thread, so callbacks
 * may touch views. A response that reaches onSuccess is split on its code: 200 goes to
 * callBack.onSuccess, and any other code goes to onFailed with that code and the server message.
 */
package com.zq.cofofitapp.page.cloud.model;

import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceRequestBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudModel {
    /**
     * One request object is shared by every postDevice call, and each call overwrites its three
     * values before sending it.
     */
    BindDeviceRequestBean bindDeviceRequestBean = new BindDeviceRequestBean();

    /**
     * 获取云数据
     * @param callBack
     */
    public void getCloudListRecord(final MyCallBack<GetCloudRecordBean> callBack) {
        // Returns at once; the callback fires later on the main thread.
        RetrofitApiManager.getInstence()
                .getService()
                .getcloudrecordlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetCloudRecordBean>() {
                    @Override
                    public void onSuccess(GetCloudRecordBean response) {
                        // For example, a response with code 500 and its msg reaches
                        // callBack.onFailed(500, msg) instead of onSuccess.
                        if (response.getCode()==200) {
                            callBack.onSuccess(response);
                        }else{
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }
                    @Override
                    public void onFail(Throwable e) {
                        // Errors from the request itself stay here. The throwable is wrapped in
                        // MyException, caught at once and printed, and callBack is not called in
                        // this case.
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }
                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * The caller's bean goes to savecloudrecord as is, so it must hold all its values before this
     * call.
     */
    public void saveCloudRecord( SaveCloudRecordRequestBean bean, final MyCallBack<SaveCloudRecordResponseBean> callBack) {
        RetrofitApiManager.getInstence()
                .getService()
                .savecloudrecord(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SaveCloudRecordResponseBean>() {
                    @Override
                    public void onSuccess(SaveCloudRecordResponseBean response) {
                        // Only code 200 counts as success, so any other code, even one the server
                        // considers fine, reaches onFailed.
                        if (response.getCode()==200) {
                            callBack.onSuccess(response);
                        }else{
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }
                    @Override
                    public void onFail(Throwable e) {
                        // As in getCloudListRecord, a transport error is only printed, and the
                        // caller's callback never fires.
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void postDevice(String deviceId,String name,int id, final MyCallBack<BindDeviceResponseBean> callBack) {
        // The three setters run before the service call, so the shared object holds this call's
        // values when it is handed to binddevice.
        bindDeviceRequestBean.setDeviceId(deviceId);
        bindDeviceRequestBean.setDeviceName(name);
        bindDeviceRequestBean.setDevId(id);
        RetrofitApiManager.getInstence()
                .getService()
                .binddevice(bindDeviceRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BindDeviceResponseBean>() {
                    @Override
                    public void onSuccess(BindDeviceResponseBean response) {
                        // Same split as the other two methods: 200 goes to onSuccess, and any
                        // other code goes with its msg to onFailed.
                        if (response.getCode()==200) {
                            callBack.onSuccess(response);
                        }else{
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }
                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }
                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
