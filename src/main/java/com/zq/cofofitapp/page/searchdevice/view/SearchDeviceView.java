package com.zq.cofofitapp.page.searchdevice.view;

import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;

/**
 * Groups the callback interfaces a device-search screen implements: Keyword for keyword-suggestion
 * results, and Search for feedback confirmation and device search results.
 */
public class SearchDeviceView<T> {


    public interface Keyword {
        public void getSearchKeywordResultSuccess(SearchKeywordResponseBean bean);
    }

    public interface Search {
        public void feedBackSuccess(FeedBackResponseBean bean);//反馈

        public void getSearchResultSuccess(SearchDeviceResponseBean bean);
    }
}
