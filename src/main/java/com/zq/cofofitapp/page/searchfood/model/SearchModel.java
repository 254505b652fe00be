/*
 * Sends four food-search requests through the shared Retrofit service: keyword suggestions,
 * general search, a typed food list and food feedback. Each method subscribes the call on the io
 * scheduler and delivers on the Android main thread, so callbacks may touch views directly. Every
 * response is judged by its body code: 200 goes to callBack.onSuccess, any other code goes to
 * callBack.onFailed with the body's msg. A transport error only prints a stack trace, so the
 * caller hears nothing back in that case. The model holds no state, so one instance can serve any
 * number of overlapping requests.
 */
package com.zq.cofofitapp.page.searchfood.model;

import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stateless: every method builds a fresh subscription, and nothing here cancels one, so a response
 * can arrive after the caller has moved on.
 */
public class SearchModel {

    /**
     * 搜索食物回来的联想关键字
     *
     * @param keyword
     * @param callBack
     */
    public void searchKeyword(String keyword, int page, final MyCallBack<SearchKeywordResponseBean> callBack) {
        // Asks for at most 10 suggestions of type "FOOD" on the given page.
        RetrofitApiManager.getInstence().getService()
                .searchKeyWord(keyword, page, 10, "FOOD")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SearchKeywordResponseBean>() {
                    @Override
                    public void onSuccess(SearchKeywordResponseBean responseBean) {
                        // The HTTP call itself succeeded here; only a body code of exactly 200
                        // counts as success, so for example code 401 with msg "x" becomes
                        // callBack.onFailed(401, "x").
                        if (responseBean.getCode() == 200) {
                            callBack.onSuccess(responseBean);
                        } else {
                            callBack.onFailed(responseBean.getCode(), responseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Wrapping the throwable in MyException and catching it at once leaves a
                        // printed stack trace as the only effect; neither callBack method runs for
                        // network or parse errors.
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }

                    }

                    // Nothing is done on completion; results reach the caller only through
                    // onSuccess or onFailed above.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /*
    搜索
     */
    public void search(String keyword, int page, int limit, final MyCallBack<SearchResponseBean> callBack) {
        // Unlike searchKeyword, the page size is taken from the caller's limit, and no type filter
        // is sent.
        RetrofitApiManager.getInstence().getService()
                .search(keyword, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SearchResponseBean>() {
                    @Override
                    public void onSuccess(SearchResponseBean responseBean) {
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
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /*
    搜索食物
     */
    public void searchFoodList(String keyword, int page, int type, int limit, final MyCallBack<SearchResponseBean> callBack) {
        // The service takes type before page, the reverse of this method's own parameter order, so
        // swapping arguments here would send the page number as the type.
        RetrofitApiManager.getInstence().getService()
                .searchFoodList(keyword, type, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SearchResponseBean>() {
                    @Override
                    public void onSuccess(SearchResponseBean responseBean) {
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
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /*
     提交食物反馈
      */
    public void feedback(FeedRequestBean requestBean, final MyCallBack<FeedBackResponseBean> callBack) {
        // The request bean is handed to the service as it is; its keyword and type strings are not
        // checked here.
        RetrofitApiManager.getInstence().getService()
                .feedBackFood(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<FeedBackResponseBean>() {
                    @Override
                    public void onSuccess(FeedBackResponseBean responseBean) {
                        // Same 200 rule as the search calls: the feedback response is passed on
                        // only when the body code is 200.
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
