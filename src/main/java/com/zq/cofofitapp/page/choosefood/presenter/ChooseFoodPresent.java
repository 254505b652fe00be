/*
 * Presenter that sends food-category, food-submission and nutrient-analysis requests through its
 * own ChooseFoodModel and routes each answer back asynchronously. A success goes to whichever view
 * callback the constructor received. A failure goes to a toast of the server message and never
 * reaches the view. Nothing is returned from the public methods, so callers wait for the matching
 * success callback.
 */
package com.zq.cofofitapp.page.choosefood.presenter;

import android.content.Context;

import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.bean.GetFoodAnalysisBean;
import com.zq.cofofitapp.page.choosefood.model.ChooseFoodModel;
import com.zq.cofofitapp.page.choosefood.view.ChooseFoodView;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.utils.ToastUtil;

/**
 * Each instance serves one view callback: foodchoose and getcatergorylist need the ChooseFood
 * constructor, getAnalysis the FoodAnalysis one.
 */
public class ChooseFoodPresent {
    private Context context;
    /**
     * Set only by the ChooseFood constructor; it stays null in an instance built with the
     * FoodAnalysis constructor, so onSuccess of the first two requests needs this one.
     */
    private ChooseFoodView.ChooseFood chooseFood;
    /**
     * Set only by the FoodAnalysis constructor; it stays null otherwise, and getAnalysis's
     * onSuccess reads it.
     */
    private ChooseFoodView.FoodAnalysis foodAnalysis;
    private ChooseFoodModel chooseFoodModel;

    public ChooseFoodPresent(Context context, ChooseFoodView.ChooseFood chooseFood) {
        this.context = context;
        this.chooseFood = chooseFood;
        chooseFoodModel = new ChooseFoodModel();
    }

    public ChooseFoodPresent(Context context, ChooseFoodView.FoodAnalysis foodAnalysis) {
        this.context = context;
        this.foodAnalysis = foodAnalysis;
        chooseFoodModel = new ChooseFoodModel();
    }

    /**
     * 食物分类列表
     */
    public void getcatergorylist() {
        // The result arrives later through MyCallBack, so the list is available only inside
        // getcatergorylistSuccess.
        chooseFoodModel.getcatergorylist(new MyCallBack<GetCategotyListBean>() {
            @Override
            public void onSuccess(GetCategotyListBean bean) {
                chooseFood.getcatergorylistSuccess(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // errCode is dropped and the view gets no failure callback; the user sees only
                // errMsg.
                ToastUtil.showToast(context, errMsg);
            }
        });
    }

    /**
     * 提交选择的食物
     */
    public void foodchoose(ChooseFoodRequestBean bean) {
        // Inside onSuccess the response parameter shadows the request parameter of the same name.
        chooseFoodModel.foodchoose(bean, new MyCallBack<ChooseFoodResponseBean>() {
            @Override
            public void onSuccess(ChooseFoodResponseBean bean) {
                chooseFood.foodchooseSuccess(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtil.showToast(context, errMsg);
            }
        });
    }

    /**
     * 食物营养成分
     */
    public void getAnalysis(int foodId) {
        // foodId is passed through unchecked; any range check is left to the model or server.
        chooseFoodModel.getAnalysis(foodId, new MyCallBack<GetFoodAnalysisBean>() {
            @Override
            public void onSuccess(GetFoodAnalysisBean bean) {
                foodAnalysis.getFoodAnalysisSuccess(bean);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtil.showToast(context, errMsg);
            }
        });
    }
}
