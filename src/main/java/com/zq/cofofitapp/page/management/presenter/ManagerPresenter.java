package com.zq.cofofitapp.page.management.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.page.management.bean.GetDeviceListBean;
import com.zq.cofofitapp.page.management.model.ManagerModel;
import com.zq.cofofitapp.page.management.view.ManagerView;
import com.zq.cofofitapp.page.scale.model.WeightModel;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class ManagerPresenter {
    private Context context;
    private ManagerView managerView;
    private ManagerModel managerModel;

    public ManagerPresenter(Context context, ManagerView managerView) {
        this.context = context;
        this.managerView = managerView;
        managerModel = new ManagerModel();
    }

    /**
     * 设备列表
     */
    public void getAllManage() {
        managerModel.getAllManage(new MyCallBack<GetAllManageBean>() {
            @Override
            public void onSuccess(GetAllManageBean bean) {
                managerView.getAllManageSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * 已绑定设备: the view gets an empty list, so it goes on to scan and bind.
     */
    public void getDeviceList() {
        managerView.getDeviceListSuccess(new GetDeviceListBean());
    }

    /**
     * 绑定设备
     */
    public void postDevice(String mac, String name) {
        // The same binding call as the kitchen scale's, with devId 0.
        new WeightModel().postDevice(mac, name, 0, new MyCallBack<BindDeviceResponseBean>() {
            @Override
            public void onSuccess(BindDeviceResponseBean bean) {
                managerView.postDeviceSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }
}
