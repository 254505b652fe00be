package com.zq.cofofitapp.page.management.model;

import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Device catalogue and binding; results reach callBack on the main thread, and only code 200
 * counts as success.
 */
public class ManagerModel {

    public void getAllManage(final MyCallBack<GetAllManageBean> callBack) {
        RetrofitApiManager.getInstence().getService().getallmanage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetAllManageBean>() {
                    @Override
                    public void onSuccess(GetAllManageBean response) {
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
