/*
 * Sits between a HomeView and a HomeModel. Each public method calls the matching model method with
 * a callback that passes a successful bean to the view, or shows the server message as a toast
 * when the code is not 200. The presenter keeps its context, view and model for its whole life, so
 * a late reply still reaches the same view object. Transport errors produce no view call and no
 * toast, because the model never invokes the callback for them.
 */
package com.zq.cofofitapp.page.home.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.home.bean.GetPersonInfoBean;
import com.zq.cofofitapp.page.home.model.HomeModel;
import com.zq.cofofitapp.page.home.view.HomeView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class Homepresenter

{
    /**
     * Used only as the toast context.
     */
    private Context context;
    private HomeView mainView;
    private HomeModel mainModel;

    public Homepresenter(Context context, HomeView mainView)
    {
        this.mainView = mainView;
        this.context = context;
        // Each presenter creates its own HomeModel; the model holds no state, so nothing is shared
        // between presenters.
        mainModel = new HomeModel();
    }

    /*
     * 获取个人信息
     * */
    public void getPersonInfo()
    {
        mainModel.getPersonInfo(new MyCallBack<GetPersonInfoBean>()
        {
            @Override
            public void onSuccess(GetPersonInfoBean bean)
            {
                mainView.getPersonInfo(bean);
            }

            @Override
            public void onFailed(int code, String msg)
            {
                // The failure code is ignored and only msg is shown.
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /*
     * 提交体重数据
     * */
    public void commitWeight(SaveCloudRecordRequestBean saveCloudRecordRequestBean)
    {
        // Passes the request bean through untouched; on code 200 the view receives the server's
        // response bean.
        mainModel.commitWeight(saveCloudRecordRequestBean, new MyCallBack<SaveCloudRecordResponseBean>()
        {
            @Override
            public void onSuccess(SaveCloudRecordResponseBean bean)
            {
                mainView.saveCloudRecordSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg)
            {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /*
     * 获取云端历史记录
     * */
    public void getCloudListRecord()
    {
        mainModel.getCloudListRecord(new MyCallBack<GetCloudRecordBean>()
        {
            @Override
            public void onSuccess(GetCloudRecordBean bean)
            {
                mainView.getCloudListRecordSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg)
            {
                // All three failure paths behave the same way: a toast with the server message and
                // no view callback.
                ToastUtil.showToast(context, msg);
            }
        });
    }

}
