package com.zq.cofofitapp.page.management.view;

import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.page.management.bean.GetDeviceListBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;

/**
 * DeviceFragment takes the catalogue and ManagementActivity the bound list and bind reply, so
 * each implements only its own callbacks.
 */
public interface ManagerView {
    default void getAllManageSuccess(GetAllManageBean bean) {
    }

    default void getDeviceListSuccess(GetDeviceListBean bean) {
    }

    default void postDeviceSuccess(BindDeviceResponseBean bean) {
    }
}
