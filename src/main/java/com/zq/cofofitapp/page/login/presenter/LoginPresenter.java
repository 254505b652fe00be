/*
 * Connects the login screen to LoginModel, forwarding the phone, SMS code and sign and mapping
 * results back. A received SMS code and a successful login go to the view, and a login failure
 * goes to loginView.loginFailed. An SMS-code failure is only shown as a toast through the stored
 * context.
 */
package com.zq.cofofitapp.page.login.presenter;

import android.content.Context;
import android.util.Log;

import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.MsmResponseBean;
import com.zq.cofofitapp.page.login.model.LoginModel;
import com.zq.cofofitapp.page.login.view.LoginView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class LoginPresenter {
    private LoginView loginView;
    private Context context;
    private LoginModel loginModel;
    /**
     * Creates its own LoginModel, so each presenter has a separate request bean.
     */
    public LoginPresenter(Context context,LoginView loginView){
        this.loginView = loginView;
        this.context = context;
        loginModel = new LoginModel();
    }

    public void getMsmCode(String phone){
        loginModel.getMsmCode(phone, new MyCallBack<MsmResponseBean>() {
            @Override
            public void onSuccess(MsmResponseBean bean) {
                loginView.getSmsSuccess(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.showToast(context,message);
            }
        });
    }

    public void login(String phone, String msm, String sign){
        // Logs the phone number under the tag asd before the request is sent.
        Log.e("asd",phone);
        loginModel.login(phone, msm, sign, new MyCallBack<LoginResponseBean>() {
            @Override
            public void onSuccess(LoginResponseBean bean) {
                loginView.loginSuccess(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                loginView.loginFailed(message);
            }
        });
    }
}
