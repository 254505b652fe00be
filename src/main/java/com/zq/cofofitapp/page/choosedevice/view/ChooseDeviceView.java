package com.zq.cofofitapp.page.choosedevice.view;

import com.zq.cofofitapp.page.choosedevice.bean.GetDeviceCategotyListBean;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;

/**
 * Callbacks for the device screen. Each presenter constructor takes exactly one of them.
 */
public interface ChooseDeviceView {
    //获取设备分类
    interface  getList{

        void getDevicecatergorylistSuccess(GetDeviceCategotyListBean getDeviceCategotyListBean);

    }
    /**
     * A failed request is reported too (after its toast), so the page it asked for can be asked
     * for again.
     */
    interface  getResult{
        void getDeviceResultSuccess(SearchDeviceResponseBean searchDeviceResponseBean);

        void getDeviceResultFailed();

    }
}
