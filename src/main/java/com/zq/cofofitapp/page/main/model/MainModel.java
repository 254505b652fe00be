/*
 * Issues three backend requests through the shared Retrofit service and reports each outcome to a
 * MyCallBack. Each request does its network work on the RxJava io scheduler and delivers results
 * on the Android main thread, so callback code may touch views. A response body counts as success
 * only when its code is 200. Any other code goes to onFailed with the body's code and message.
 * Transport errors reach only the onFail handler, which prints them and does not call the
 * callback, so the caller hears nothing in that case.
 */
package com.zq.cofofitapp.page.main.model;

import com.zq.cofofitapp.page.main.bean.GetVersionBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainModel {
    /**
     * Passes the fixed argument 1 to getversion; the caller supplies only the callback.
     */
    public void checkVersion(MyCallBack<GetVersionBean> callBack){
        RetrofitApiManager.getInstence().getService()
                .getversion(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetVersionBean>() {
                    @Override
                    public void onSuccess(GetVersionBean bean) {
                        // A 200 body goes through unchanged. A body with code 401 becomes
                        // onFailed(401, message); MainPresenter treats that as a logout signal
                        // only for ruler records.
                        if(bean.getCode()==200){
                            callBack.onSuccess(bean);
                        }else{
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            // Throwing and catching at once only wraps e in MyException so its
                            // stack trace is printed with that type; no error code reaches
                            // callBack.
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }

                    // Nothing to do on completion, since results are handled in onSuccess.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Takes no request arguments; the 200 check and the error handling are the same as in
     * checkVersion.
     */
    public void getPersonCustomInfo(MyCallBack<GetPersonCustomInfoBean> callBack){
        RetrofitApiManager.getInstence().getService()
                .getpersoncustominfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetPersonCustomInfoBean>() {
                    @Override
                    public void onSuccess(GetPersonCustomInfoBean bean) {
                        if(bean.getCode()==200){
                            callBack.onSuccess(bean);
                        }else{
                            callBack.onFailed(bean.getCode(),bean.getMsg());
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

    /**
     * Fetches ruler records the same way; its onFailed is the one where MainPresenter checks for
     * code 401.
     */
    public void getRulertRecordsList(MyCallBack<GetRulerRecordResponseBean> callBack){
        RetrofitApiManager.getInstence().getService()
                .getrulerrecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetRulerRecordResponseBean>() {
                    @Override
                    public void onSuccess(GetRulerRecordResponseBean bean) {
                        if(bean.getCode()==200){
                            callBack.onSuccess(bean);
                        }else{
                            callBack.onFailed(bean.getCode(),bean.getMsg());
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
