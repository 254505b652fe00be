/*
 * Connects the cloud screen to CloudModel: each public method starts one CloudModel request and
 * hands it a MyCallBack that routes the outcome. Successful results go to the matching CloudView
 * method. Failures only show the error message as a toast through the stored Context. The model is
 * created once in the constructor and shared by all three requests, and the presenter keeps no
 * other state.
 */
package com.zq.cofofitapp.page.cloud.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.cloud.model.CloudModel;
import com.zq.cofofitapp.page.cloud.view.CloudView;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class CloudPresenter {
    CloudView cloudView;
    CloudModel cloudModel;
    Context context;

    public CloudPresenter(Context context,CloudView cloudView) {
        this.context = context;
        this.cloudView = cloudView;
        // A single CloudModel per presenter, reused by every request this presenter starts.
        this.cloudModel = new CloudModel();
    }

    public void getCloudListRecord(){
        cloudModel.getCloudListRecord(new MyCallBack<GetCloudRecordBean>() {
            @Override
            public void onSuccess(GetCloudRecordBean getCloudRecordBean) {
                cloudView.getCloudListRecordSuccess(getCloudRecordBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure code is ignored and the view gets no callback, so only msg reaches
                // the user, as a toast.
                ToastUtil.showToast(context,msg);
            }
        });
    }

    /**
     * The request bean is forwarded as is, and the response is delivered to
     * saveCloudRecordSuccess.
     */
    public void saveCloudRecord(SaveCloudRecordRequestBean saveCloudRecordRequestBean){
        cloudModel.saveCloudRecord(saveCloudRecordRequestBean, new MyCallBack<SaveCloudRecordResponseBean>() {
            @Override
            public void onSuccess(SaveCloudRecordResponseBean saveCloudRecordResponseBean) {
                cloudView.saveCloudRecordSuccess(saveCloudRecordResponseBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }

    /**
     * devId is passed to CloudModel.postDevice unchanged.
     */
    public void postDevice(String mac ,String name ,int devId){
        // The mac and name values are forwarded unchanged too, and a bind response reaches
        // postDeviceSuccess.
        cloudModel.postDevice(mac, name, devId, new MyCallBack<BindDeviceResponseBean>() {
            @Override
            public void onSuccess(BindDeviceResponseBean bindDeviceResponseBean) {
                cloudView.postDeviceSuccess(bindDeviceResponseBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }
}
