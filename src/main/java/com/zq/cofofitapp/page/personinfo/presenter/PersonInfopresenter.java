/*
 * Links the personal-info screen to a PersonInfoModel it creates itself. It forwards custom-info
 * and banner results, and the avatar upload response, to the PersonInfoView. Every failure shows
 * the server message as a toast. Only upLoad also handles code 401, by clearing stored user info,
 * blanking HttpConstant.token and starting RegisterActivity.
 */
package com.zq.cofofitapp.page.personinfo.presenter;

import android.content.Context;
import android.content.Intent;

import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.personinfo.bean.ChangeHeadResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.model.PersonInfoModel;
import com.zq.cofofitapp.page.personinfo.view.PersonInfoView;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.io.File;

public class PersonInfopresenter {
    Context context;
    PersonInfoView personInfoView;
    PersonInfoModel personInfoModel;
    public PersonInfopresenter(Context context, PersonInfoView personInfoView){
        this.context = context;
        this.personInfoView = personInfoView;
        personInfoModel = new PersonInfoModel();
    }

    /**
     * Success hands the bean to getPersonCustomInfoSuccess; the view decides what to show.
     */
    public void getPersonCustomInfo() {
        personInfoModel.getPersonCustomInfo(new MyCallBack<GetPersonCustomInfoBean>() {
            @Override
            public void onSuccess(GetPersonCustomInfoBean entity) {
                personInfoView.getPersonCustomInfoSuccess(entity);
            }

            @Override
            public void onFailed(int code,String message) {
                // Only a toast appears here, so a 401 on this call leaves the stored session and
                // token as they are.
                ToastUtil.showToast(context,message);
            }
        });
    }

    /**
     * Failure handling is a toast alone, as in getPersonCustomInfo.
     */
    public void getBannerList() {
        personInfoModel.getBannerList(new MyCallBack<GetBannerListBean>() {
            @Override
            public void onSuccess(GetBannerListBean entity) {
                personInfoView.getBannerListSuccess(entity);
            }

            @Override
            public void onFailed(int code,String message) {
                ToastUtil.showToast(context,message);
            }
        });
    }

    /**
     * The file goes to the model as given; it must be readable when the request body is written.
     */
    public void upLoad(File file){
        personInfoModel.upLoad(file,new MyCallBack<ChangeHeadResponseBean>() {
            @Override
            public void onSuccess(ChangeHeadResponseBean entity) {
                personInfoView.upLoadHeadSuccess(entity);
            }

            @Override
            public void onFailed(int code,String message) {
                ToastUtil.showToast(context,message);
                // For example, a body code of 401 clears the session, sets the token to empty and
                // opens RegisterActivity; context must be an Activity for that start.
                if (code == 401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token = "";
                    context.startActivity(new Intent(context, RegisterActivity.class));
                }
            }
        });
    }
}
