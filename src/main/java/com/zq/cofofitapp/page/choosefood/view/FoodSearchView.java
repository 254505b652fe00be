/*
 * Callback through which a screen receives a successful food search response.
 */
package com.zq.cofofitapp.page.choosefood.view;

import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;

public interface FoodSearchView {
    void getFoodListSuccess(SearchResponseBean bean);
}
