/*
 * Fetches three chart lists from the server through Retrofit and RxJava, one request per method.
 * Each request runs on the io scheduler and is delivered on the Android main thread. Every method
 * follows the same path: a response with code 200 goes to the caller's onSuccess, and any other
 * code goes with its message to onFailed. When the request itself fails, the error is wrapped in
 * MyException and its stack trace printed, and the caller's callback gets no call. The calls are
 * independent, and no state is kept between them.
 */
package com.zq.cofofitapp.page.chart.model;

import com.zq.cofofitapp.page.chart.bean.GetOtherListBean;
import com.zq.cofofitapp.page.chart.bean.GetSheruListBean;
import com.zq.cofofitapp.page.chart.bean.GetXiaohaoListBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartModel {
    /**
     * Each call subscribes anew, so calling it twice sends two requests; the subscription is not
     * stored.
     */
    public void getSheruList(MyCallBack<GetSheruListBean> myCallBack) {
        RetrofitApiManager.getInstence().getService().getsherulist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetSheruListBean>() {
                    @Override
                    public void onSuccess(GetSheruListBean getSheruListBean) {
                        // The transport succeeded, but the body's code decides the outcome: for
                        // example, code 200 reaches onSuccess, while 401 reaches onFailed(401,
                        // msg).
                        if (getSheruListBean.getCode() == 200) {
                            myCallBack.onSuccess(getSheruListBean);
                        } else {
                            myCallBack.onFailed(getSheruListBean.getCode(), getSheruListBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Same request flow as getSheruList, against the getxiaohaolist endpoint.
     */
    public void getXiaohaoList(MyCallBack<GetXiaohaoListBean> myCallBack) {

        RetrofitApiManager.getInstence().getService().getxiaohaolist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetXiaohaoListBean>() {
                    @Override
                    public void onSuccess(GetXiaohaoListBean getXiaohaoListBean) {
                        if (getXiaohaoListBean.getCode() == 200) {
                            myCallBack.onSuccess(getXiaohaoListBean);
                        } else {
                            myCallBack.onFailed(getXiaohaoListBean.getCode(), getXiaohaoListBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Same flow again for getotherlist; a change to the code-200 rule has to be made in all three
     * methods.
     */
    public void getOtherList(MyCallBack<GetOtherListBean> myCallBack) {
        RetrofitApiManager.getInstence().getService().getotherlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetOtherListBean>() {
                    @Override
                    public void onSuccess(GetOtherListBean getOtherListBean) {
                        if (getOtherListBean.getCode() == 200) {
                            myCallBack.onSuccess(getOtherListBean);
                        } else {
                            myCallBack.onFailed(getOtherListBean.getCode(), getOtherListBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
