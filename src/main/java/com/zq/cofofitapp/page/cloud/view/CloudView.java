/*
 * Callbacks a screen implements to receive successful cloud list, save and device-binding results;
 * CloudPresenter calls them only on success, never on failure.
 */
package com.zq.cofofitapp.page.cloud.view;

import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;

public interface CloudView {

    void getCloudListRecordSuccess(GetCloudRecordBean getCloudRecordBean);

    void saveCloudRecordSuccess(SaveCloudRecordResponseBean saveCloudRecordResponseBean);

    void postDeviceSuccess(BindDeviceResponseBean bindDeviceResponseBean);
}
