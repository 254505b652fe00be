/*
 * Declares the two callback interfaces SearchPresenter reports to: Search receives search results
 * and feedback replies, and Keyword receives suggestion keywords.
 */
package com.zq.cofofitapp.page.searchfood.view;

import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;

public interface SearchView<T> {
    /**
     * Called only for responses whose body code is 200; failures never reach these methods.
     */
    interface Search {
        void getSearchResultSuccess(SearchResponseBean responseBean);
        void feedBackSuccess(FeedBackResponseBean responseBean);
    }
    interface Keyword {
        void getSearchKeywordResultSuccess(SearchKeywordResponseBean responseBean);
    }

}
