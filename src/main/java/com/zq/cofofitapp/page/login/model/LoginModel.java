/*
 * Sends the SMS-code request and the phone login request through the shared Retrofit service. Each
 * call runs on the RxJava IO scheduler and delivers its result on the Android main thread. A
 * response whose code is 200 goes to the caller's onSuccess, and any other code goes to onFailed
 * with the server's code and message. Errors raised by the request itself are wrapped in
 * MyException and printed.
 */
package com.zq.cofofitapp.page.login.model;

import com.zq.cofofitapp.page.login.bean.LoginRequestBean;
import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.MsmResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel {
    /**
     * One request bean is reused by every login call, and each call overwrites phone, SMS code and
     * sign before sending, so a later call replaces the values of an earlier one.
     */
    private LoginRequestBean loginRequestBean = new LoginRequestBean();


    public void getMsmCode(String phone, MyCallBack<MsmResponseBean> callBack){
        // subscribeOn moves the network call off the main thread and observeOn brings the result
        // back to it, so the callbacks may touch views.
        RetrofitApiManager.getInstence().getService().getPhoneCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<MsmResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(MsmResponseBean bean) {
                        // Only code 200 counts as success; for example a body with code 500
                        // reaches onFailed(500, msg) and never onSuccess.
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    public void login(String phone, String msm, String sign, MyCallBack<LoginResponseBean> callBack){
        loginRequestBean.setPhoneNo(phone);
        loginRequestBean.setSmsCode(msm);
        loginRequestBean.setSign(sign);
        RetrofitApiManager.getInstence().getService().login(loginRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<LoginResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(LoginResponseBean bean) {
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Unlike getMsmCode, a thrown error also reaches callBack.onFailed, so the
                        // view learns that the login failed.
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                        // Code 0 marks an error thrown by the call rather than a server code, and
                        // the message is the throwable's own, which may be null.
                        callBack.onFailed(0, e.getMessage());
                    }
                });
    }
}
