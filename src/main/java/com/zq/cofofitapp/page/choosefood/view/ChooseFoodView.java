package com.zq.cofofitapp.page.choosefood.view;

import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.bean.GetFoodAnalysisBean;

/**
 * Callbacks for the food screens. Each presenter constructor takes exactly one of them.
 */
public interface ChooseFoodView {
    interface ChooseFood {
        void foodchooseSuccess(ChooseFoodResponseBean chooseFoodResponseBean);

        void getcatergorylistSuccess(GetCategotyListBean getCategotyListBean);
    }

    interface FoodAnalysis {
        void getFoodAnalysisSuccess(GetFoodAnalysisBean getFoodAnalysisBean);
    }
}
