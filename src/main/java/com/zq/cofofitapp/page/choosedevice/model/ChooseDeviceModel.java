/*
 * Sends three requests through the service from RetrofitApiManager: committing a chosen device,
 * fetching one page of devices by keyword and category, and fetching the category list. Each
 * method builds an Observable and hands it an RxSubscriber. The subscriber passes a body with code
 * 200 to myCallBack.onSuccess and any other code to onFailed with the body's code and message. A
 * request error is wrapped in MyException and printed, and only searchDeviceList also reports it
 * through onFailed.
 */
package com.zq.cofofitapp.page.choosedevice.model;

import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceRequestBean;
import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceResponseBean;
import com.zq.cofofitapp.page.choosedevice.bean.GetDeviceCategotyListBean;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseDeviceModel {
    public void chooseDeviceCommit(ChooseDeviceRequestBean chooseDeviceRequestBean, MyCallBack<ChooseDeviceResponseBean> myCallBack) {
        Observable<ChooseDeviceResponseBean> observable = RetrofitApiManager
                .getInstence()
                .getService()
                .deviceChooseCommit(chooseDeviceRequestBean);
        RxSubscriber<ChooseDeviceResponseBean> subscriber = new RxSubscriber<ChooseDeviceResponseBean>() {
            @Override
            public void onSuccess(ChooseDeviceResponseBean response) {
                if (response.getCode() == 200) {
                    myCallBack.onSuccess(response);
                } else {
                    myCallBack.onFailed(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFail(Throwable e) {
                // The error is wrapped in MyException only to print its stack trace; myCallBack
                // gets no call on this path.
                try {
                    throw new MyException(e);
                } catch (MyException mye) {
                    mye.printStackTrace();
                }
            }
        };
        // The request runs on the io scheduler and the subscriber's callbacks run on the main
        // thread, so myCallBack is called on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * DeviceListFragment counts page from 1.
     */
    public void searchDeviceList(String keyword, int page, int typeid, MyCallBack<SearchDeviceResponseBean> myCallBack) {

        // The service takes keyword, category id, page and a fixed page size of 15, in an order
        // unlike this method's parameters.
        Observable<SearchDeviceResponseBean> observable = RetrofitApiManager
                .getInstence()
                .getService()
                .searchDeviceList(keyword,typeid,page,15);
        RxSubscriber<SearchDeviceResponseBean> subscriber = new RxSubscriber<SearchDeviceResponseBean>() {
            @Override
            public void onSuccess(SearchDeviceResponseBean searchDeviceResponseBean) {
                if (searchDeviceResponseBean.getCode() == 200) {
                    myCallBack.onSuccess(searchDeviceResponseBean);
                } else {
                    myCallBack.onFailed(searchDeviceResponseBean.getCode(), searchDeviceResponseBean.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFail(Throwable e) {
                try {
                    throw new MyException(e);
                } catch (MyException mye) {
                    mye.printStackTrace();
                }
                // The caller is told too, so a list page that failed can be asked for again.
                myCallBack.onFailed(0, e.getMessage());
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getcatergorylist(MyCallBack<GetDeviceCategotyListBean> myCallBack) {

        Observable<GetDeviceCategotyListBean> observable = RetrofitApiManager
                .getInstence()
                .getService()
                .getdevicecategorylist("DEVICE");
        RxSubscriber<GetDeviceCategotyListBean> subscriber = new RxSubscriber<GetDeviceCategotyListBean>() {
            @Override
            public void onSuccess(GetDeviceCategotyListBean getDeviceCategotyListBean) {
                if (getDeviceCategotyListBean.getCode() == 200) {
                    myCallBack.onSuccess(getDeviceCategotyListBean);
                } else {
                    myCallBack.onFailed(getDeviceCategotyListBean.getCode(), getDeviceCategotyListBean.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFail(Throwable e) {
                // As in chooseDeviceCommit, a request error is only printed and the callback is
                // not told.
                try {
                    throw new MyException(e);
                } catch (MyException mye) {
                    mye.printStackTrace();
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
