/*
 * Connects the three onboarding screens to StepModel: each public method forwards a request to the
 * model and hands the bean to the matching view method on a 200 response. Any other code shows the
 * server message as a toast. An instance serves one step, since each constructor stores only one
 * of the three view references and leaves the other two null. Calling another step's method, such
 * as postPlan on a Step1 presenter, would throw NullPointerException when the response arrives.
 */
package com.zq.cofofitapp.page.step123.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.step123.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherRequestBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.model.StepModel;
import com.zq.cofofitapp.page.step123.view.StepView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

public class StepPresenter {
    /**
     * One model per presenter; the model keeps no state of its own.
     */
    private StepModel stepModel;

    private StepView.Step1 step1View;
    private StepView.Step2 step2View;
    private StepView.Step3 step3View;

    /**
     * Used only to show failure toasts, and held for the presenter's lifetime.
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

    public void postInfo(PostInfoRequestBean requestBean) {
        // Both callbacks run on the main thread because the model observes on it, so the view and
        // toast calls need no thread switch.
        stepModel.postInfo(requestBean, new MyCallBack<PostInfoResponseBean>() {
            @Override
            public void onSuccess(PostInfoResponseBean bean) {
                step1View.postInfoSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The numeric code is dropped; only msg is shown to the user.
                ToastUtil.showToast(context,msg);
            }
        });
    }

    public void postPlan(PostPlanRequestBean requestBean){
        stepModel.postPlan(requestBean, new MyCallBack<PostPlanResponseBean>() {
            @Override
            public void onSuccess(PostPlanResponseBean bean) {
                step2View.postPlanSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }


    public void postSelect(int id) {
        stepModel.postSelect(id, new MyCallBack<SelectDiseaseResponseBean>() {
            @Override
            public void onSuccess(SelectDiseaseResponseBean bean) {
                // Step three reports the id-based and bean-based selections through separate view
                // methods.
                step3View.selectdisease(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }


    public void postSelectOther(SelectDiseaseOtherRequestBean requestBean) {
        stepModel.postSelectOther(requestBean, new MyCallBack<SelectDiseaseOtherResponseBean>() {
            @Override
            public void onSuccess(SelectDiseaseOtherResponseBean bean) {
                step3View.selectdiseaseOther(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }


    public void getdisease() {
        // Always the first page of 10 diseases; no later page is requested here.
        stepModel.getDisease(1, 10, new MyCallBack<GetDiseaseResponseBean>() {
            @Override
            public void onSuccess(GetDiseaseResponseBean bean) {
                step3View.getdisease(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(context,msg);
            }
        });
    }
}
