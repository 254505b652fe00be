/*
 * Connects the main screen to MainModel: each public method starts one request and routes a
 * successful bean to the matching MainView method. Any non-200 result shows the server message as
 * a toast. The presenter holds the Context for toasts and navigation and creates its own
 * MainModel, so callers need only the constructor and the three request methods. Callbacks arrive
 * on the main thread, because MainModel observes there.
 */
package com.zq.cofofitapp.page.main.presenter;

import android.content.Context;
import android.content.Intent;

import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.main.bean.GetVersionBean;
import com.zq.cofofitapp.page.main.model.MainModel;
import com.zq.cofofitapp.page.main.view.MainView;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;

public class MainPresenter {
    MainView mainView;
    MainModel mainModel;
    Context context;

    /**
     * The context must be able to start activities and show toasts; it is kept in a field for
     * every later request.
     */
    public MainPresenter(Context context, MainView mainView){
        this.context=context;
        this.mainView=mainView;
        mainModel=new MainModel();
    }

    public void checkVersion(){
        mainModel.checkVersion(new MyCallBack<GetVersionBean>() {
            @Override
            public void onSuccess(GetVersionBean bean) {
                mainView.checkVersionSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }

    public void getPersonCustomInfo(){
        mainModel.getPersonCustomInfo(new MyCallBack<GetPersonCustomInfoBean>() {
            @Override
            public void onSuccess(GetPersonCustomInfoBean bean) {
                mainView.getPersonCustomInfoSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }

    public void getRulertRecordsList(){
        mainModel.getRulertRecordsList(new MyCallBack<GetRulerRecordResponseBean>() {
            @Override
            public void onSuccess(GetRulerRecordResponseBean bean) {
                mainView.getRulerRecordSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
                // Only a ruler-record failure with code 401 logs the user out: stored user info
                // and the shared token are cleared, then RegisterActivity is opened. Any other
                // code, and a 401 from the other two requests, only shows the toast.
                if(code==401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token="";
                    context.startActivity(new Intent(context, RegisterActivity.class));
                }
            }
        });
    }

}
