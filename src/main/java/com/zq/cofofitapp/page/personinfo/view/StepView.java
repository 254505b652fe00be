/*
 * Declares the success callbacks that StepPresenter calls, one nested interface per step screen. A
 * screen implements one of them and passes itself to the matching StepPresenter constructor.
 * Errors never reach these interfaces because the presenter shows them as toasts.
 */
package com.zq.cofofitapp.page.personinfo.view;

import com.zq.cofofitapp.page.personinfo.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetTargetListResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseResponseBean;

public interface StepView {
    interface Step1 {
        void postInfoSuccess(PostInfoResponseBean data);

    }

    /**
     * Receives the results of both postPlan and getTargetList.
     */
    interface Step2 {
        void postPlanSuccess(PostPlanResponseBean data);
        void gettargetlist(GetTargetListResponseBean getTargetListResponseBean);

    }

    /**
     * Receives results from postSelect, postSelectOther and getdisease.
     */
    interface Step3 {
        void selectdisease(SelectDiseaseResponseBean data);

        void selectdiseaseOther(SelectDiseaseOtherResponseBean selectDiseaseOtherResponseBean);

        void getdisease(GetDiseaseResponseBean getDiseaseResponseBean);
    }
}
