/*
 * Connects search screens to SearchModel and sends each result to a view callback. Each of the
 * three constructors stores just one view interface, so a presenter can only serve the methods
 * that report to that interface: search and feedback need SearchView.Search, searchFoodList needs
 * FoodSearchView, searchKeyword needs SearchView.Keyword. Calling a method whose view was not
 * supplied reaches a null field when the response arrives. Any non-200 response is shown as a
 * toast of its message, and the error code is dropped.
 */
package com.zq.cofofitapp.page.searchfood.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.choosefood.view.FoodSearchView;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.model.SearchModel;
import com.zq.cofofitapp.page.searchfood.view.SearchView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

/**
 * One SearchModel is created per presenter, and context is kept only to show toasts.
 */
public class SearchPresenter {
    private SearchModel searchModel;
    private Context context;
    /**
     * Only the field matching the constructor that was used is set; the other two stay null for
     * the presenter's whole life.
     */
    private FoodSearchView foodSearchView;
    private SearchView.Search search;
    private SearchView.Keyword searchKeyword;

    public SearchPresenter(Context context, FoodSearchView view) {
        this.foodSearchView = view;
        this.context = context;
        searchModel = new SearchModel();
    }

    public SearchPresenter(Context context, SearchView.Keyword view) {
        this.searchKeyword = view;
        this.context = context;
        searchModel = new SearchModel();
    }

    public SearchPresenter(Context context, SearchView.Search view) {
        this.search = view;
        this.context = context;
        searchModel = new SearchModel();
    }

    /**
     * 搜索食物
     *
     * @param keyword 关键字
     * @param page    页码
     */
    public void search(String keyword, int page) {
        // The page size is fixed at 10 per request; page is forwarded unchanged.
        searchModel.search(keyword, page, 10, new MyCallBack<SearchResponseBean>() {
            @Override
            public void onSuccess(SearchResponseBean responseBean) {
                // Requires the SearchView.Search constructor, since search is the only view field
                // set by it.
                search.getSearchResultSuccess(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String meg) {
                // The server's message is shown as it is; errorCode is not used, so all failure
                // codes look alike to the user.
                ToastUtil.showToast(context, meg);

            }
        });

    }

    /**
     * 搜索食物列表
     *
     * @param keyword 关键字
     * @param page    页码
     * @param type
     */
    public void searchFoodList(String keyword, int page, int type) {
        // Requires the FoodSearchView constructor; type goes to the model unchanged and the page
        // size is fixed at 10.
        searchModel.searchFoodList(keyword, page, type, 10, new MyCallBack<SearchResponseBean>() {
            @Override
            public void onSuccess(SearchResponseBean responseBean) {
                // Delivered on the main thread by the model, so the view can update its list
                // directly.
                foodSearchView.getFoodListSuccess(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String meg) {
                ToastUtil.showToast(context, meg);

            }
        });

    }

    /**
     * 搜索食物联想关键字
     *
     * @param keyword
     * @param page
     */
    public void searchKeyword(String keyword, int page) {
        // Needs the SearchView.Keyword constructor. page is passed to the model unchanged.
        searchModel.searchKeyword(keyword, page, new MyCallBack<SearchKeywordResponseBean>() {
            @Override
            public void onSuccess(SearchKeywordResponseBean responseBean) {
                searchKeyword.getSearchKeywordResultSuccess(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String meg) {
                ToastUtil.showToast(context, meg);

            }
        });

    }

    public void feedback(FeedRequestBean bean) {
        // Results go to the same SearchView.Search view as search, so one screen handles both
        // search results and feedback replies.
        searchModel.feedback(bean, new MyCallBack<FeedBackResponseBean>() {
            @Override
            public void onSuccess(FeedBackResponseBean responseBean) {
                search.feedBackSuccess(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String meg) {
                ToastUtil.showToast(context, meg);
            }
        });

    }
}
