/*
 * Callbacks through which ChartPresenter hands each successfully fetched chart list back to the
 * screen, one per list type.
 */
package com.zq.cofofitapp.page.chart.view;

import com.zq.cofofitapp.page.chart.bean.GetOtherListBean;
import com.zq.cofofitapp.page.chart.bean.GetSheruListBean;
import com.zq.cofofitapp.page.chart.bean.GetXiaohaoListBean;

public interface ChartView {
    void getSheruListSuccess(GetSheruListBean item);
    void getXiaohaoListSuccess(GetXiaohaoListBean item);
    void getOtherListSuccess(GetOtherListBean item);

}
