/*
 * Sits between ChartView and ChartModel. Each method asks the model for one list and passes a
 * successful result to the matching view callback, while a non-200 response only shows its message
 * as a toast. The model is created in the constructor, and the presenter keeps the given context
 * and view for as long as it lives.
 */
package com.zq.cofofitapp.page.chart.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.chart.bean.GetOtherListBean;
import com.zq.cofofitapp.page.chart.bean.GetSheruListBean;
import com.zq.cofofitapp.page.chart.bean.GetXiaohaoListBean;
import com.zq.cofofitapp.page.chart.model.ChartModel;
import com.zq.cofofitapp.page.chart.view.ChartView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class ChartPresenter {
    private ChartView chartView;
    private ChartModel chartModel;
    private Context context;

    /**
     * Both arguments are held as given, and the view's callbacks run on the main thread because
     * the model delivers results there.
     */
    public ChartPresenter(Context context, ChartView chartView) {
        this.chartView = chartView;
        this.context = context;
        chartModel = new ChartModel();
    }


    public void getSheruList() {
        chartModel.getSheruList(new MyCallBack<GetSheruListBean>() {
            @Override
            public void onSuccess(GetSheruListBean item) {
                chartView.getSheruListSuccess(item);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only msg is shown and the code is dropped, so different failure codes look the
                // same to the user.
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public void getXiaohaoList() {
        chartModel.getXiaohaoList(new MyCallBack<GetXiaohaoListBean>() {
            @Override
            public void onSuccess(GetXiaohaoListBean item) {
                chartView.getXiaohaoListSuccess(item);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public void getOtherList() {
        chartModel.getOtherList(new MyCallBack<GetOtherListBean>() {
            @Override
            public void onSuccess(GetOtherListBean item) {
                chartView.getOtherListSuccess(item);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }


}
