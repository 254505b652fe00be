/*
 * Makes three server calls for the food-choice pages and reports each result to a MyCallBack.
 * Every method takes an Observable from RetrofitApiManager's service, runs the request on the io
 * scheduler and delivers the result on the Android main thread. A reply with code 200 goes to
 * callBack.onSuccess, and any other code goes to callBack.onFailed with the reply's code and
 * message. A thrown error is wrapped in a MyException and only printed, so in that case the
 * callback gets neither method.
 */
package com.zq.cofofitapp.page.choosefood.model;

import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.bean.GetFoodAnalysisBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseFoodModel {
    /**
     * Sends the request bean as given; inside onSuccess the subscriber's own bean parameter
     * shadows it.
     */
    public void foodchoose(ChooseFoodRequestBean bean, final MyCallBack<ChooseFoodResponseBean> callBack){
        Observable<ChooseFoodResponseBean> observable= RetrofitApiManager.getInstence().getService().foodChoose(bean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ChooseFoodResponseBean>() {
                    @Override
                    public void onSuccess(ChooseFoodResponseBean bean) {
                        // 200 is the only code counted as success; for example, a reply with code
                        // 500 goes to onFailed(500, msg).
                        if (bean.getCode()==200){
                            callBack.onSuccess(bean);
                        }else {
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Throwing and catching at once only turns e into a MyException for its
                        // stack trace; nothing reaches callBack.
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Left empty: results are handled in onSuccess and onFail.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void getcatergorylist(final MyCallBack<GetCategotyListBean> callBack){
        // Passes the fixed string "FOOD" to getcategorylist; callers cannot pick another value.
        Observable<GetCategotyListBean> observable= RetrofitApiManager.getInstence().getService().getcategorylist("FOOD");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetCategotyListBean>() {
                    @Override
                    public void onSuccess(GetCategotyListBean bean) {
                        if (bean.getCode()==200){
                            callBack.onSuccess(bean);
                        }else {
                            callBack.onFailed(bean.getCode(),bean.getMsg());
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

    public void getAnalysis(int id,final MyCallBack<GetFoodAnalysisBean> callBack){
        // Builds the path from the food id: id 12 gives "foods/detail/12".
        Observable<GetFoodAnalysisBean> observable= RetrofitApiManager.getInstence().getService().getanalysis("foods/detail/"+id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetFoodAnalysisBean>() {
                    @Override
                    public void onSuccess(GetFoodAnalysisBean bean) {
                        // Same rule as in foodchoose: code 200 goes to onSuccess, other codes go
                        // to onFailed.
                        if (bean.getCode()==200){
                            callBack.onSuccess(bean);
                        }else {
                            callBack.onFailed(bean.getCode(),bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // As above, a failed request is logged and the callback is not called.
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
