/*
 * Declares the callback interfaces a presenter reports back through: postWeight for a saved weight
 * record and a bound device, getWeight for a weight record list, and getRice for a food search
 * result.
 */
package com.zq.cofofitapp.page.scale.view;

import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;

public interface WeightView {
    interface postWeight
    {
        void postWeightRecordSuccess(SaveRecordResponseBean responseBean);
        void postDeviceSuccess(BindDeviceResponseBean responseBean);
    }
    interface getWeight
    {
        void getWeightRecordListSuccess(GetWeightRecordBean responseBean);
    }

    interface getRice
    {
        void getSearchResultSuccess(SearchResponseBean responseBean);
    }
}
