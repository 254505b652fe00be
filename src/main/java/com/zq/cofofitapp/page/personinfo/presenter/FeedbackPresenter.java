/*
 * Drives the feedback screen by passing image uploads and feedback submissions to a FeedbackModel
 * it creates itself. Success results go straight to the FeedbackView. A failure shows the server
 * message as a toast. Code 401 also clears the stored user info, blanks the shared
 * HttpConstant.token and opens RegisterActivity.
 */
package com.zq.cofofitapp.page.personinfo.presenter;

import android.content.Context;
import android.content.Intent;

import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.UploadFeedPicResponseBean;
import com.zq.cofofitapp.page.personinfo.model.FeedbackModel;
import com.zq.cofofitapp.page.personinfo.view.FeedbackView;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.io.File;

public class FeedbackPresenter {
    Context context;
    FeedbackView feedbackView;
    FeedbackModel feedbackModel;
    public FeedbackPresenter(Context context, FeedbackView feedbackView){
        this.context = context;
        this.feedbackView = feedbackView;
        feedbackModel = new FeedbackModel();
    }

    /**
     * The view receives the response bean unchanged and takes whatever it needs from it.
     */
    public void uploadFeedPic(File file) {
        feedbackModel.upLoad(file,new MyCallBack<UploadFeedPicResponseBean>() {
            @Override
            public void onSuccess(UploadFeedPicResponseBean entity) {
                feedbackView.upLoadFeedPicSuccess(entity);
            }

            @Override
            public void onFailed(int code,String message) {
                ToastUtil.showToast(context,message);
                // 401 is treated as a lost login: the stored session and the token used by later
                // requests are both cleared before the register screen opens.
                if (code == 401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token = "";
                    // context must be an Activity, because this intent has no
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(new Intent(context, RegisterActivity.class));
                }
            }
        });
    }

    /**
     * Has the same failure handling as uploadFeedPic, so a 401 during submission also logs the
     * user out.
     */
    public void commitFeed(CommitFeedRequestBean commitFeedRequestBean) {
        feedbackModel.commitFeed(commitFeedRequestBean,new MyCallBack<CommitFeedResponseBean>() {
            @Override
            public void onSuccess(CommitFeedResponseBean entity) {
                feedbackView.commitFeedSuccess(entity);
            }

            @Override
            public void onFailed(int code,String message) {
                ToastUtil.showToast(context,message);
                if (code == 401){
                    SharePreferenceUtil.clearUserInfo();
                    HttpConstant.token = "";
                    context.startActivity(new Intent(context, RegisterActivity.class));
                }
            }
        });
    }
}
