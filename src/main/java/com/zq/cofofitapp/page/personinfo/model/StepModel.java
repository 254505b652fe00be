/*
 * Sends the personal-info requests through the Retrofit service from RetrofitApiManager: posting
 * profile info, a plan type, a chosen disease id or other-disease details, and fetching a page of
 * diseases or the target list. Every method runs its request on the IO scheduler, returns right
 * after subscribing, and delivers the result on the Android main thread. A response whose code is
 * 200 goes to the caller's onSuccess; any other code goes to onFailed with that code and the
 * server message. Errors that arrive in onFail are only printed, so the callback gets no reply for
 * them. The class holds no state.
 */
package com.zq.cofofitapp.page.personinfo.model;

import com.zq.cofofitapp.page.personinfo.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetTargetListResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseOtherRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.SelectDiseaseResponseBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StepModel {
    /**
     * Sends the request bean as given; nothing here checks its fields.
     */
    public void postInfo(PostInfoRequestBean bean, MyCallBack<PostInfoResponseBean> postInfoBack) {

        // subscribeOn moves the network call off the caller's thread; observeOn brings onSuccess
        // and onFail back to the main thread, so the callback may touch views.
        RetrofitApiManager.getInstence().getService().postinfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PostInfoResponseBean>() {
                    @Override
                    public void onSuccess(PostInfoResponseBean postInfoResponseBean) {
                        // Only code 200 counts as success; for example a body with code 500 calls
                        // onFailed(500, msg) even though a response body arrived.
                        if (postInfoResponseBean.getCode() == 200) {
                            postInfoBack.onSuccess(postInfoResponseBean);

                        } else {
                            postInfoBack.onFailed(postInfoResponseBean.getCode(), postInfoResponseBean.getMsg());

                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            // The throwable is wrapped and caught at once just to print its stack
                            // trace; postInfoBack hears nothing, so a caller waiting for onSuccess
                            // or onFailed keeps waiting.
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * type is sent unchanged; the same 200 rule decides between onSuccess and onFailed.
     */
    public void postPlan(int type, MyCallBack<PostPlanResponseBean> postPlanBack) {
        RetrofitApiManager.getInstence().getService().postplan(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PostPlanResponseBean>() {
                    @Override
                    public void onSuccess(PostPlanResponseBean postPlanResponseBean) {
                        if (postPlanResponseBean.getCode() == 200) {
                            postPlanBack.onSuccess(postPlanResponseBean);

                        } else {
                            postPlanBack.onFailed(postPlanResponseBean.getCode(), postPlanResponseBean.getMsg());

                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            // As in postInfo, a failed request is only logged and postPlanBack is
                            // never called.
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends one diseaseId and reports the parsed response to selectDiseaseCallBack on the main
     * thread.
     */
    public void postSelect(int diseaseId, MyCallBack<SelectDiseaseResponseBean> selectDiseaseCallBack) {
        RetrofitApiManager.getInstence().getService().selectdisease(diseaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDiseaseResponseBean>() {
                    @Override
                    public void onSuccess(SelectDiseaseResponseBean selectDiseaseResponseBean) {
                        // Codes other than 200 give onFailed the code and msg for the caller to
                        // show or handle.
                        if (selectDiseaseResponseBean.getCode() == 200) {
                            selectDiseaseCallBack.onSuccess(selectDiseaseResponseBean);

                        } else {
                            selectDiseaseCallBack.onFailed(selectDiseaseResponseBean.getCode(), selectDiseaseResponseBean.getMsg());

                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            // This error path gives the callback no reply.
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends the other-disease bean as the request body; results reach postSelectDiseaseCallBack
     * under the same code rule.
     */
    public void postSelectOther(SelectDiseaseOtherRequestBean selectDiseaseOtherRequestBean, MyCallBack<SelectDiseaseOtherResponseBean> postSelectDiseaseCallBack) {
        RetrofitApiManager.getInstence().getService().selectdiseaseother(selectDiseaseOtherRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDiseaseOtherResponseBean>() {
                    @Override
                    public void onSuccess(SelectDiseaseOtherResponseBean selectDiseaseOtherResponseBean) {
                        // Any non-200 code the server returns, with its message, goes to onFailed
                        // rather than onSuccess.
                        if (selectDiseaseOtherResponseBean.getCode() == 200) {
                            postSelectDiseaseCallBack.onSuccess(selectDiseaseOtherResponseBean);

                        } else {
                            postSelectDiseaseCallBack.onFailed(selectDiseaseOtherResponseBean.getCode(), selectDiseaseOtherResponseBean.getMsg());

                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * page and pagesize are passed to getdisease as given; no range check happens here, so callers
     * choose the paging start and size.
     */
    public void getDisease(int page, int pagesize, MyCallBack<GetDiseaseResponseBean> getDiseaseCallBack) {
        RetrofitApiManager.getInstence().getService().getdisease(page, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetDiseaseResponseBean>() {
                    @Override
                    public void onSuccess(GetDiseaseResponseBean getDiseaseResponseBean) {
                        // A 200 response is passed on whole; the caller reads what it needs from
                        // the response bean.
                        if (getDiseaseResponseBean.getCode() == 200) {
                            getDiseaseCallBack.onSuccess(getDiseaseResponseBean);
                        } else {
                            getDiseaseCallBack.onFailed(getDiseaseResponseBean.getCode(), getDiseaseResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            // No retry and no callback on failure; the printed stack trace is the
                            // only record.
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Takes no parameters and fetches the target list in one request.
     */
    public void getTargetList(MyCallBack<GetTargetListResponseBean> gettargetlistCallBack) {
        RetrofitApiManager.getInstence().getService().gettargetlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetTargetListResponseBean>() {
                    @Override
                    public void onSuccess(GetTargetListResponseBean getTargetListResponseBean) {
                        // Success hands gettargetlistCallBack the full response bean, not just its
                        // data.
                        if (getTargetListResponseBean.getCode() == 200) {
                            gettargetlistCallBack.onSuccess(getTargetListResponseBean);
                        } else {
                            gettargetlistCallBack.onFailed(getTargetListResponseBean.getCode(), getTargetListResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
