/*
 * Single callback WxLoginPresenter uses to hand a successful wxLogin response to the screen.
 */
package com.zq.cofofitapp.page.login.view;

import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;

public interface WxLoginView<T> {
    void wxLoginSuccess(WxLoginResponseBean wxLoginResponseBean);
}
