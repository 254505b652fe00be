/*
 * Callback contracts for the three onboarding screens: each screen implements the nested interface
 * for its step and receives the response bean after a 200 code.
 */
package com.zq.cofofitapp.page.step123.view;

import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.step123.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseResponseBean;

public interface StepView {
    interface Step1{
        void postInfoSuccess(PostInfoResponseBean bean);
    }

    interface Step2{
        void postPlanSuccess(PostPlanResponseBean bean);
    }

    /**
     * selectdisease answers postSelect, selectdiseaseOther answers postSelectOther, and getdisease
     * answers getdisease.
     */
    interface Step3{
        void selectdisease(SelectDiseaseResponseBean bean);
        void selectdiseaseOther(SelectDiseaseOtherResponseBean bean);
        void getdisease(GetDiseaseResponseBean bean);
    }
}
