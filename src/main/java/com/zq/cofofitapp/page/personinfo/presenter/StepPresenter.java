/*
 * Connects the personal-info step screens to StepModel. Each public method passes a request to
 * StepModel with a MyCallBack. On success the callback hands the response bean to a view method;
 * on failure it shows the returned message as a toast. Which view the presenter holds depends on
 * the constructor used, so callers may only invoke the methods for that view: postInfo needs
 * Step1, postPlan and getTargetList need Step2, and postSelect, postSelectOther and getdisease
 * need Step3.
 */
package com.zq.cofofitapp.page.personinfo.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.personinfo.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetTargetListResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseOtherRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseResponseBean;
import com.zq.cofofitapp.page.personinfo.model.StepModel;
import com.zq.cofofitapp.page.personinfo.view.StepView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class StepPresenter {
    private StepModel stepModel;
    /**
     * Only one of the three view fields is set, by whichever constructor ran; the other two stay
     * null.
     */
    private StepView.Step1 step1View;
    private StepView.Step2 step2View;
    private StepView.Step3 step3View;
    /**
     * Used only to show failure toasts.
     */
    private Context context;

    public StepPresenter(Context context, StepView.Step1 step1View) {
        this.context = context;
        this.step1View = step1View;
        stepModel = new StepModel();
    }

    public StepPresenter(Context context, StepView.Step2 step2View) {
        this.context = context;
        this.step2View = step2View;
        stepModel = new StepModel();
    }

    public StepPresenter(Context context, StepView.Step3 step3View) {
        this.context = context;
        this.step3View = step3View;
        stepModel = new StepModel();
    }


    /**
     * Requires the Step1 constructor; the response is passed to step1View.postInfoSuccess.
     */
    public void postInfo(PostInfoRequestBean postInfoRequestBean) {
        stepModel.postInfo(postInfoRequestBean, new MyCallBack<PostInfoResponseBean>() {
            @Override
            public void onSuccess(PostInfoResponseBean data) {
                step1View.postInfoSuccess(data);
            }

            @Override
            public void onFailed(int status, String msg) {
                // The status code is ignored and the view gets no failure callback, so a screen
                // waiting on a result must not rely on being told of an error.
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * Requires the Step2 constructor; otherwise step2View is null when onSuccess runs and the call
     * throws NullPointerException.
     */
    public void postPlan(int id) {
        stepModel.postPlan(id, new MyCallBack<PostPlanResponseBean>() {
            @Override
            public void onSuccess(PostPlanResponseBean data) {
                step2View.postPlanSuccess(data);
            }

            @Override
            public void onFailed(int status, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * This method, postSelectOther and getdisease all require the Step3 constructor, since their
     * success paths call step3View.
     */
    public void postSelect(int id) {
        stepModel.postSelect(id, new MyCallBack<SelectDiseaseResponseBean>() {
            @Override
            public void onSuccess(SelectDiseaseResponseBean data) {
                step3View.selectdisease(data);
            }

            @Override
            public void onFailed(int status, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public void postSelectOther(SelectDiseaseOtherRequestBean selectDiseaseOtherRequestBean) {
        stepModel.postSelectOther(selectDiseaseOtherRequestBean, new MyCallBack<SelectDiseaseOtherResponseBean>() {
            @Override
            public void onSuccess(SelectDiseaseOtherResponseBean data) {
                step3View.selectdiseaseOther(data);
            }

            @Override
            public void onFailed(int status, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public void getdisease() {
        // Always sends the fixed arguments 1 and 10, whatever the caller needs.
        stepModel.getDisease(1, 10, new MyCallBack<GetDiseaseResponseBean>() {
            @Override
            public void onSuccess(GetDiseaseResponseBean data) {
                step3View.getdisease(data);
            }

            @Override
            public void onFailed(int status, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }
    /**
     * Requires the Step2 constructor, like postPlan.
     */
    public void getTargetList() {
        stepModel.getTargetList( new MyCallBack<GetTargetListResponseBean>() {
            @Override
            public void onSuccess(GetTargetListResponseBean data) {
                step2View.gettargetlist(data);
            }

            @Override
            public void onFailed(int status, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

}
