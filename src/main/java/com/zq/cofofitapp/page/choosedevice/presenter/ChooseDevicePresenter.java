/*
 * Connects the device-choosing screen to ChooseDeviceModel. Each public method asks the model for
 * data and passes the outcome to a view callback, and on failure it shows the error message as a
 * toast. Each constructor sets only one of the two callbacks. A presenter built with getList can
 * therefore serve only getcatergorylist, and one built with getResult can serve only
 * searchDeviceList.
 */
package com.zq.cofofitapp.page.choosedevice.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.choosedevice.bean.GetDeviceCategotyListBean;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.choosedevice.model.ChooseDeviceModel;
import com.zq.cofofitapp.page.choosedevice.view.ChooseDeviceView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class ChooseDevicePresenter  {
    private  Context context;

    private   ChooseDeviceView.getList getList;
    private   ChooseDeviceView.getResult getResult;
    private ChooseDeviceModel chooseDeviceModel;
    /**
     * Only the callback passed here is stored; getResult stays null for this instance.
     */
    public ChooseDevicePresenter(Context context, ChooseDeviceView.getList getList){

        this.getList=getList;
        this.context=context;
        chooseDeviceModel=new ChooseDeviceModel();
    }
    public ChooseDevicePresenter(Context context, ChooseDeviceView.getResult getResult){

        this.getResult=getResult;
        this.context=context;
        chooseDeviceModel=new ChooseDeviceModel();
    }

    /**
     * 设备分类列表
     */
    public void getcatergorylist(){
        // On success the parsed bean goes straight to the list callback. On failure there is only
        // a toast, so the view gets no reply.
        chooseDeviceModel.getcatergorylist(new MyCallBack<GetDeviceCategotyListBean>() {
            @Override
            public void onSuccess(GetDeviceCategotyListBean bean) {
                getList.getDevicecatergorylistSuccess(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtil.showToast(context, errMsg);
            }
        });
    }


    /**
     * 根据设备名称设备类型检索设备
     *
     */
    public void searchDeviceList(String keyword, int page, int deviceType) {
        // keyword, page and deviceType are passed to the model unchanged.
        chooseDeviceModel.searchDeviceList(keyword,page,deviceType,new MyCallBack<SearchDeviceResponseBean>() {
            @Override
            public void onSuccess(SearchDeviceResponseBean bean) {
                getResult.getDeviceResultSuccess(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtil.showToast(context, errMsg);
                // Unlike the category request, a failed search also reaches the view, after the
                // toast.
                getResult.getDeviceResultFailed();
            }
        });
    }

}
