/*
 * Callbacks through which Homepresenter hands results to the screen. Each one is called on the
 * main thread, and only after the server reply carries code 200.
 */
package com.zq.cofofitapp.page.home.view;

import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.home.bean.GetPersonInfoBean;

public interface HomeView<T>

{
    void getPersonInfo(GetPersonInfoBean bean);

    void saveCloudRecordSuccess(SaveCloudRecordResponseBean bean);

    void getCloudListRecordSuccess(GetCloudRecordBean bean);

}
