/*
 * Success callbacks for the three main-screen requests; MainPresenter calls each only when the
 * response code is 200, on the main thread.
 */
package com.zq.cofofitapp.page.main.view;

import com.zq.cofofitapp.page.main.bean.GetVersionBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;

public interface MainView {
    void checkVersionSuccess(GetVersionBean bean);
    void getPersonCustomInfoSuccess(GetPersonCustomInfoBean bean);
    void getRulerRecordSuccess(GetRulerRecordResponseBean bean);
}
