/*
 * Wraps three server calls on the shared Retrofit service: fetching the person info, fetching the
 * cloud record list, and saving a weight record. Each method runs its request on the io scheduler
 * and delivers the reply on the Android main thread. The reply is then split by its code: 200 goes
 * to the caller's onSuccess, and any other code goes to onFailed with the server message.
 * Transport errors never reach the callback; they are only wrapped and printed. The class keeps no
 * state, so the calls may be made in any order and repeated.
 */
package com.zq.cofofitapp.page.home.model;

import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.home.bean.GetPersonInfoBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields; each call builds its own subscription, and nothing here keeps or cancels it, so
 * the callback fires whenever the reply arrives.
 */
public class HomeModel

{
    /*
     * 获取个人信息
     * */
    public void getPersonInfo(final MyCallBack<GetPersonInfoBean> callBack)
    {
        // The values 1 and 5 go to the service method unchanged. subscribeOn puts the network work
        // on the io thread, and observeOn moves onSuccess and onFail to the main thread, so
        // callbacks may touch views directly.
        RetrofitApiManager.getInstence().getService().getpersoninfo(1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetPersonInfoBean>()
                {
                    @Override
                    public void onSuccess(GetPersonInfoBean bean)
                    {
                        // Only code 200 counts as success; for example, a reply with code 401
                        // leads to callBack.onFailed(401, msg) with the bean's own message.
                        if (bean.getCode() == 200)
                        {
                            callBack.onSuccess(bean);
                        }
                        else
                        {
                            callBack.onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e)
                    {
                        // The MyException is thrown and caught at once, so the only effect is a
                        // printed stack trace; callBack gets neither onSuccess nor onFailed on
                        // this path.
                        try
                        {
                            throw new MyException(e);
                        }
                        catch (MyException e1)
                        {
                            e1.printStackTrace();
                        }
                    }

                    // Left empty because all handling happens in onSuccess and onFail.
                    @Override
                    public void onCompleted()
                    {

                    }
                });
    }
    /*
     * 获取云端历史记录
     * */
    public void getCloudListRecord(final MyCallBack<GetCloudRecordBean> callBack)
    {
        // Takes no arguments and uses the same thread and code-200 pattern as getPersonInfo.
        RetrofitApiManager.getInstence().getService().getcloudrecordlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetCloudRecordBean>()
                {
                    @Override
                    public void onSuccess(GetCloudRecordBean bean)
                    {
                        if (bean.getCode() == 200)
                        {
                            callBack.onSuccess(bean);
                        }
                        else
                        {
                            callBack.onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e)
                    {
                        try
                        {
                            throw new MyException(e);
                        }
                        catch (MyException e1)
                        {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted()
                    {

                    }
                });
    }
    /*
     * 提交体重数据
     * */
    public void commitWeight(SaveCloudRecordRequestBean saveCloudRecordRequestBean, final MyCallBack<SaveCloudRecordResponseBean> callBack)
    {
        // The request bean is sent exactly as the caller built it; this method performs no checks
        // on it.
        RetrofitApiManager.getInstence().getService().savecloudrecord(saveCloudRecordRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SaveCloudRecordResponseBean>()
                {
                    @Override
                    public void onSuccess(SaveCloudRecordResponseBean bean)
                    {
                        // A reply whose code is anything but 200 goes to onFailed, so the weight
                        // counts as saved only on code 200.
                        if (bean.getCode() == 200)
                        {
                            callBack.onSuccess(bean);
                        }
                        else
                        {
                            callBack.onFailed(bean.getCode(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e)
                    {
                        // As in the other calls, a network or parse error only prints a stack
                        // trace and never calls callBack.
                        try
                        {
                            throw new MyException(e);
                        }
                        catch (MyException e1)
                        {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted()
                    {

                    }
                });
    }
}
