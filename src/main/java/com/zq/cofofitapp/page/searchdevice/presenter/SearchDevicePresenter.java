/*
 * Sits between a device-search screen and SearchDeviceModel, turning model callbacks into view
 * calls. Each constructor stores only one of the two view interfaces, and the other field stays
 * null. A presenter built with Keyword can serve only searchKeyword, and one built with Search
 * only feedback and search. Server replies with a non-200 code show their message as a toast on
 * the stored context.
 */
package com.zq.cofofitapp.page.searchdevice.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.searchdevice.model.SearchDeviceModel;
import com.zq.cofofitapp.page.searchdevice.view.SearchDeviceView;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class SearchDevicePresenter {
    /**
     * Null unless the Search constructor was used.
     */
    SearchDeviceView.Search search;
    /**
     * Null unless the Keyword constructor was used.
     */
    SearchDeviceView.Keyword searchKeyword;
    Context context;
    SearchDeviceModel searchDeviceModel;

    public SearchDevicePresenter(Context context, SearchDeviceView.Keyword searchKeyword) {
        this.searchKeyword = searchKeyword;
        this.context = context;
        searchDeviceModel = new SearchDeviceModel();
    }

    public SearchDevicePresenter(Context context, SearchDeviceView.Search search) {
        this.search = search;
        this.context = context;
        searchDeviceModel = new SearchDeviceModel();
    }

    /**
     * Requires the Keyword constructor; a success result goes to getSearchKeywordResultSuccess.
     */
    public void searchKeyword(String keyWord, int startPage) {

        searchDeviceModel.searchKeyword(keyWord, startPage, new MyCallBack<SearchKeywordResponseBean>() {
            @Override
            public void onSuccess(SearchKeywordResponseBean bean) {
                searchKeyword.getSearchKeywordResultSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });

    }

    public void feedback(FeedRequestBean bean) {

        searchDeviceModel.feedback(bean, new MyCallBack<FeedBackResponseBean>() {
            @Override
            public void onSuccess(FeedBackResponseBean bean) {
                search.feedBackSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });

    }

    public void search(String keyWord, int startPage) {
        // Device results are requested 15 per page, and startPage is passed through unchanged.
        searchDeviceModel.search(keyWord, startPage, 15, new MyCallBack<SearchDeviceResponseBean>() {
            @Override
            public void onSuccess(SearchDeviceResponseBean bean) {
                search.getSearchResultSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only server codes other than 200 reach here; request errors show no toast.
                ToastUtil.showToast(context, msg);
            }
        });
    }
}
