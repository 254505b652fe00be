/*
 * Sends three device-search requests through RetrofitApiManager's service: keyword suggestions,
 * feedback, and paged device search. Each runs the network call on an io scheduler and delivers
 * the answer on the Android main thread, so callbacks may touch views directly. A response whose
 * code equals 200 goes to callBack.onSuccess, and any other code goes to callBack.onFailed with
 * the server's code and message. When the request itself fails, the error is wrapped in
 * MyException and only its stack trace is printed; the callback gets neither call in that case.
 */
package com.zq.cofofitapp.page.searchdevice.model;

import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchDeviceModel {

    /**
     * Fetches keyword matches for keyWord with the page size fixed at 10 and the category
     * "DEVICE"; startPage picks which page of that size the server returns.
     */
    public void searchKeyword(String keyWord, int startPage, final MyCallBack<SearchKeywordResponseBean> callBack) {
        RetrofitApiManager.getInstence().getService().searchKeyWord(keyWord, startPage, 10, "DEVICE").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SearchKeywordResponseBean>() {

                               @Override
                               public void onSuccess(SearchKeywordResponseBean responseBean) {
                                   // Only code 200 counts as success; a body with code 500 reaches
                                   // onFailed(500, msg) even though it was received and parsed.
                                   if (responseBean.getCode() == 200) {
                                       callBack.onSuccess(responseBean);
                                   } else {
                                       callBack.onFailed(responseBean.getCode(), responseBean.getMsg());
                                   }

                               }

                               @Override
                               public void onFail(Throwable e) {
                                   try {
                                       // Throwing and catching here turns e into a MyException
                                       // only to print it; nothing propagates to the caller.
                                       throw new MyException(e);
                                   } catch (MyException myException) {
                                       myException.printStackTrace();
                                   }
                               }

                               @Override
                               public void onCompleted() {

                               }
                           }
                );

    }

    //反馈
    public void feedback(FeedRequestBean bean, final MyCallBack<FeedBackResponseBean> callBack) {

        // Posts the feedback bean through the feedBackFood endpoint; the same code-200 rule
        // decides success.
        RetrofitApiManager.getInstence().getService().feedBackFood(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<FeedBackResponseBean>() {

                               @Override
                               public void onSuccess(FeedBackResponseBean responseBean) {
                                   if (responseBean.getCode() == 200) {
                                       callBack.onSuccess(responseBean);
                                   } else {
                                       callBack.onFailed(responseBean.getCode(), responseBean.getMsg());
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
                           }
                );

    }

    /**
     * Unlike searchKeyword, the page size comes from the caller; the presenter passes 15.
     */
    public void search(String keyWord, int page, int pageSize, final MyCallBack<SearchDeviceResponseBean> callBack) {
        RetrofitApiManager.getInstence().getService().searchdevice(keyWord, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SearchDeviceResponseBean>() {

                               @Override
                               public void onSuccess(SearchDeviceResponseBean responseBean) {
                                   if (responseBean.getCode() == 200) {
                                       callBack.onSuccess(responseBean);
                                   } else {
                                       callBack.onFailed(responseBean.getCode(), responseBean.getMsg());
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
                           }
                );

    }
}
