/*
 * Sends the onboarding requests of steps one to three through the shared Retrofit service and
 * reports each outcome to a MyCallBack. These are personal info, the plan, the disease choice by
 * id or by request bean, and a paged disease list. Every method has the same shape: build the
 * call, run it on the IO scheduler, deliver on the Android main thread, then split the response on
 * its code. A code of 200 goes to onSuccess, and any other value goes to onFailed with the
 * server's code and message. No state is kept between calls, so the methods may be called in any
 * order and any number of times.
 */
package com.zq.cofofitapp.page.step123.model;

import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.step123.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherRequestBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields; StepPresenter creates one of these per presenter instance.
 */
public class StepModel {

    //第一步提交个人信息
    public void postInfo(PostInfoRequestBean bean, final MyCallBack<PostInfoResponseBean> callBack) {
        // Subscribing starts the request. subscribeOn moves the network work to the IO pool and
        // observeOn brings the callbacks back to the main thread, which is why the caller may
        // touch views from callBack.
        RetrofitApiManager.getInstence().getService().postinfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PostInfoResponseBean>() {
                    @Override
                    public void onSuccess(PostInfoResponseBean bean) {
                        // A parsed response counts as success only when its code is exactly 200;
                        // for example, code 401 with a message goes to onFailed(401, msg) and
                        // never to onSuccess.
                        if(200 == bean.getCode())
                            callBack.onSuccess(bean);
                        else
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Errors delivered to onFail end here: the throwable is wrapped in
                        // MyException and its stack trace printed, and callBack receives neither
                        // onSuccess nor onFailed.
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Nothing to do here, since the result has already been routed in onSuccess.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //第二步提交计划
    public void postPlan(PostPlanRequestBean bean, final MyCallBack<PostPlanResponseBean> callBack) {
        // Same flow as postInfo, for the plan chosen in step two.
        RetrofitApiManager.getInstence().getService().postplan(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PostPlanResponseBean>() {
                    @Override
                    public void onSuccess(PostPlanResponseBean bean) {
                        if(200 == bean.getCode())
                            callBack.onSuccess(bean);
                        else
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //第三步提交疾病选择
    public void postSelect(int id, final MyCallBack<SelectDiseaseResponseBean> callBack) {
        // Sends only the disease id as the request parameter; the outcome is routed by code as in
        // postInfo.
        RetrofitApiManager.getInstence().getService().selectdisease(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDiseaseResponseBean>() {
                    @Override
                    public void onSuccess(SelectDiseaseResponseBean bean) {
                        if(200 == bean.getCode())
                            callBack.onSuccess(bean);
                        else
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //第三步提交疾病选择
    public void postSelectOther(SelectDiseaseOtherRequestBean bean, final MyCallBack<SelectDiseaseOtherResponseBean> callBack) {
        // Posts a full request bean instead of a bare id; routing by code is the same as in
        // postSelect.
        RetrofitApiManager.getInstence().getService().selectdiseaseother(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDiseaseOtherResponseBean>() {
                    @Override
                    public void onSuccess(SelectDiseaseOtherResponseBean bean) {
                        if(200 == bean.getCode())
                            callBack.onSuccess(bean);
                        else
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //第三步获取疾病列表
    public void getDisease(int page, int pageSize, final MyCallBack<GetDiseaseResponseBean> callBack) {
        // page and pageSize pass straight to the service; StepPresenter always asks for page 1
        // with 10 items.
        RetrofitApiManager.getInstence().getService().getdisease(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetDiseaseResponseBean>() {
                    @Override
                    public void onSuccess(GetDiseaseResponseBean bean) {
                        // The 200 check is repeated in all five methods, so a change to the
                        // success code must be made in each of them.
                        if(200 == bean.getCode())
                            callBack.onSuccess(bean);
                        else
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
