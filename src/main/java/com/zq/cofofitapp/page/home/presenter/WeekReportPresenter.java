/*
 * Follows the same pattern for the weekly report: it asks WeekReportModel for the report, passes a
 * code-200 bean to WeekReportView.getWeekReportSuccess, and shows the server message as a toast
 * for any other code. The context, view and model are fixed at construction.
 */
package com.zq.cofofitapp.page.home.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.home.bean.WeekReportBean;
import com.zq.cofofitapp.page.home.model.WeekReportModel;
import com.zq.cofofitapp.page.home.view.WeekReportView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class WeekReportPresenter

{
    Context context;
    WeekReportView weekReportView;
    WeekReportModel weekReportModel;

    public WeekReportPresenter(Context context, WeekReportView weekReportView)
    {
        this.context = context;
        this.weekReportView = weekReportView;
        weekReportModel = new WeekReportModel();
    }
    /*
     * 获取周报
     * */
    public void getWeekReport()
    {
        weekReportModel.getWeekReport(new MyCallBack<WeekReportBean>()
        {
            @Override
            public void onSuccess(WeekReportBean bean)
            {
                weekReportView.getWeekReportSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg)
            {
                // The code is dropped and only the server message is toasted.
                ToastUtil.showToast(context,msg);
            }
        });
    }
}
