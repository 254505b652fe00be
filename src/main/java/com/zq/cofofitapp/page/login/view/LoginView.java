/*
 * Callbacks through which LoginPresenter delivers SMS-code results, successful logins and login
 * failure messages.
 */
package com.zq.cofofitapp.page.login.view;

import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.MsmResponseBean;

public interface LoginView<T> {
    void getSmsSuccess(MsmResponseBean responseBean);

    void loginSuccess(LoginResponseBean responseBean);

    void loginFailed(String message);
}
