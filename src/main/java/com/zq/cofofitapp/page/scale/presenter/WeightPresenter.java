/*
 * Connects the weight-screen views to the data layer. Each public method starts one request in
 * WeightModel or SearchModel and routes a success result to one WeightView callback interface. Any
 * failed reply shows its msg as a toast in context. postWeight receives the device-binding and
 * record-saving results, getRice the search results, and getWeight the record list.
 */
package com.zq.cofofitapp.page.scale.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordRequestBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordResponseBean;
import com.zq.cofofitapp.page.scale.model.WeightModel;
import com.zq.cofofitapp.page.scale.view.WeightView;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.model.SearchModel;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

/**
 * The two-view constructor sets only getWeight, so it serves getWeightRecordList alone.
 */
public class WeightPresenter {
    /**
     * Used only to show failure toasts.
     */
    private Context context;
    private WeightView.postWeight postWeight;
    private WeightView.getWeight getWeight;
    private WeightView.getRice getRice;
    private WeightModel weightModel;

    /**
     * Full constructor: every view callback can be reached. Each presenter owns its own
     * WeightModel.
     */
    public WeightPresenter(Context context, WeightView.postWeight postWeight, WeightView.getWeight getWeight, WeightView.getRice getRice) {
        this.context = context;
        this.postWeight = postWeight;
        this.getWeight = getWeight;
        this.getRice = getRice;
        weightModel = new WeightModel();
    }

    public WeightPresenter(Context context, WeightView.getWeight getWeight) {
        this.context = context;
        this.getWeight = getWeight;
        weightModel = new WeightModel();
    }

    /**
     * 厨房秤记录
     */
    public void getWeightRecordList() {
        weightModel.getWeightRecordList(new MyCallBack<GetWeightRecordBean>() {
            @Override
            public void onSuccess(GetWeightRecordBean bean) {
                getWeight.getWeightRecordListSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The code is ignored. onFailed(500, "error") only shows a toast reading error,
                // and getWeight is not told.
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * 默认食物: the screen reads the second result outside zh_CN, so the page holds 10.
     */
    public void getRiceInfo(String searchName, int page) {
        // A new SearchModel is created per call, and page is passed through as given.
        new SearchModel().search(searchName, page, 10, new MyCallBack<SearchResponseBean>() {
            @Override
            public void onSuccess(SearchResponseBean bean) {
                getRice.getSearchResultSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * mac is sent as the bean's deviceId and name as deviceName. postWeight must be set, so this
     * method needs the four-argument constructor.
     */
    public void postDevice(String mac, String name, int devId) {
        weightModel.postDevice(mac, name, devId, new MyCallBack<BindDeviceResponseBean>() {
            @Override
            public void onSuccess(BindDeviceResponseBean bean) {
                postWeight.postDeviceSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * The caller fills bean. On a 200 reply, postWeight.postWeightRecordSuccess gets the response,
     * so postWeight must be non-null here too.
     */
    public void postWeightRecord(SaveRecordRequestBean bean) {
        weightModel.saveWeightRecord(bean, new MyCallBack<SaveRecordResponseBean>() {
            @Override
            public void onSuccess(SaveRecordResponseBean bean) {
                postWeight.postWeightRecordSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }
}
