/*
 * Sends a wxLogin request built from the caller's profile values through the shared Retrofit
 * service, on the IO scheduler with results on the main thread. Code 200 goes to onSuccess and
 * other codes go to onFailed with the server's code and message. Request errors are only wrapped
 * in MyException and printed, so the callback hears nothing of them.
 */
package com.zq.cofofitapp.page.login.model;

import com.zq.cofofitapp.page.login.bean.WxLoginRequestBean;
import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxLoginModel {
    /**
     * Package-private bean reused across calls; each wxLogin overwrites all five fields before
     * sending.
     */
    WxLoginRequestBean wxLoginRequestBean = new WxLoginRequestBean();

    public void wxLogin(String address, String name, int sex, String headurl, String openId, MyCallBack<WxLoginResponseBean> callBack) {
        // address is stored as the city and headurl as the image URL.
        wxLoginRequestBean.setCity(address);
        wxLoginRequestBean.setImgUrl(headurl);
        wxLoginRequestBean.setSex(sex);
        wxLoginRequestBean.setNickName(name);
        wxLoginRequestBean.setOpenId(openId);
        RetrofitApiManager.getInstence().getService().wxlogin(wxLoginRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WxLoginResponseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(WxLoginResponseBean bean) {
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }
}
