/*
 * Passes profile values from the screen to WxLoginModel.wxLogin and routes the outcome. Success
 * goes to the view's wxLoginSuccess, while a failure reported by the model is shown as a toast
 * with the server message and the view is not told.
 */
package com.zq.cofofitapp.page.login.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;
import com.zq.cofofitapp.page.login.model.WxLoginModel;
import com.zq.cofofitapp.page.login.view.WxLoginView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class WxLoginPresenter {
    private WxLoginView wxLoginView;
    private Context context;
    private WxLoginModel wxLoginModel;

    public WxLoginPresenter(Context context, WxLoginView wxLoginView) {
        this.wxLoginView = wxLoginView;
        this.context = context;
        wxLoginModel = new WxLoginModel();
    }

    /**
     * headUrl is passed through unchanged as the model's headurl argument, and sex stays an int.
     */
    public void wxLogin(String address, String name, int sex, String headUrl, String openId) {
        wxLoginModel.wxLogin(address, name, sex, headUrl, openId, new MyCallBack<WxLoginResponseBean>() {
            @Override
            public void onSuccess(WxLoginResponseBean bean) {
                wxLoginView.wxLoginSuccess(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.showToast(context, message);
            }
        });
    }
}
