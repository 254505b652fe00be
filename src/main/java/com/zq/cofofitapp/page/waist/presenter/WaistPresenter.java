/*
 * Connects the waist-ruler screens to WaistModel. Each public method passes a request to the model
 * along with a MyCallBack, and that callback hands a successful response to the matching WaistView
 * callback. On failure the server's message is shown as a toast. For save, list and delete, a 401
 * code also ends the session. Which view callbacks are set depends on the constructor used, so the
 * caller must pick the constructor that matches the methods it will call.
 */
package com.zq.cofofitapp.page.waist.presenter;

import android.content.Context;
import android.content.Intent;

import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.waist.bean.DeleteRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.model.WaistModel;
import com.zq.cofofitapp.page.waist.view.WaistView;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;

public class WaistPresenter {


    WaistView.save save;
    WaistView.list list;
    WaistView.delete delete;
    WaistView.bind bind;

    Context context;

    WaistModel waistModel;
    /**
     * Used by a screen that saves records and binds devices; only saveRulerRecord and postDevice
     * can be used here, since list and delete stay null.
     */
    public WaistPresenter(Context context, WaistView.save save, WaistView.bind bind) {
        this.context=context;
        this.save=save;
        this.bind=bind;
        waistModel=new WaistModel();
    }

    /**
     * With this constructor only getRecordsList has a view callback to deliver to.
     */
    public WaistPresenter(Context context, WaistView.list list) {
        this.context=context;
        this.list=list;
        waistModel=new WaistModel();
    }

    /**
     * Supports getRecordsList and deleteRecord; save and bind stay null.
     */
    public WaistPresenter(Context context, WaistView.list list, WaistView.delete delete) {
         this.context=context;
         this.list=list;
         this.delete=delete;
         waistModel=new WaistModel();
    }

    public void  saveRulerRecord(SaveRulerRecordRequestBean saveRulerRecordRequestBean){
        waistModel.saveRulerRecord(saveRulerRecordRequestBean, new MyCallBack<SaveRulerRecordResponseBean>() {
            @Override
            public void onSuccess(SaveRulerRecordResponseBean model) {
                save.saveRulerRecordSuccess(model);
            }


            @Override
            public void onFailed(int code,String text) {
                ToastUtil.showToast(context,text);
                // A 401 ends the session: stored user info is cleared and the shared token is
                // blanked, so later requests send an empty x-token header, and then the register
                // screen is started from this context.
                if (code==401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token="";
                    context.startActivity(new Intent(context,RegisterActivity.class));
                }

            }
        });
    }

    public void getRecordsList(){
        waistModel.getRecordsList(new MyCallBack<GetRulerRecordResponseBean>() {
            @Override
            public void onSuccess(GetRulerRecordResponseBean bean) {
                list.getRulerRecordSuccess(bean);
            }

            @Override
            public void onFailed(int code, String text) {
                ToastUtil.showToast(context,text);
                if (code==401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token="";
                    context.startActivity(new Intent(context,RegisterActivity.class));
                }
            }
        });
    }

    /**
     * rulerRecordId is handed to the model unchanged; deleteRulerRecordSuccess is called only on
     * success.
     */
    public void deleteRecord(int rulerRecordId){
        waistModel.deleteRecord(rulerRecordId, new MyCallBack<DeleteRulerRecordResponseBean>() {
            @Override
            public void onSuccess(DeleteRulerRecordResponseBean bean) {
                delete.deleteRulerRecordSuccess(bean);
            }

            @Override
            public void onFailed(int code, String text) {
                ToastUtil.showToast(context,text);
                if (code==401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token="";
                    context.startActivity(new Intent(context,RegisterActivity.class));
                }
            }
        });
    }



    /**
     * Binding failures, a 401 included, only show the toast; the session and token are kept.
     */
    public void postDevice(String mac,String name,int devId) {
        waistModel.postDevice(mac, name, devId, new MyCallBack<BindDeviceResponseBean>() {
            @Override
            public void onFailed(int code, String text) {
                ToastUtil.showToast(context,text);
            }

            @Override
            public void onSuccess(BindDeviceResponseBean bindDeviceResponseBean) {
                bind.postDeviceSuccess(bindDeviceResponseBean);
            }
        });
    }
}
