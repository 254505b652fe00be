/*
 * Fetches the weekly report from the shared service, running the request on the io scheduler and
 * the reply on the main thread. A reply with code 200 goes to onSuccess, and any other code goes
 * to onFailed with the server message. A throwable from the request is only wrapped and printed,
 * so the callback gets no call on that path.
 */
package com.zq.cofofitapp.page.home.model;

import com.zq.cofofitapp.page.home.bean.WeekReportBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeekReportModel

{
    /*
     * 获取周报
     * */
    public void getWeekReport(final MyCallBack<WeekReportBean> callBack)
    {
        RetrofitApiManager.getInstence().getService().getweekreport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WeekReportBean>()
                {
                    @Override
                    public void onSuccess(WeekReportBean bean)
                    {
                        // For example, code 500 results in callBack.onFailed(500, msg).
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
                        // Throwing and catching MyException here only prints the trace; the caller
                        // is not told.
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
