/*
 * Fetches profile data for the personal-info page through the shared Retrofit service. It reads
 * the user's custom info, reads the banner list, and uploads a new avatar image. Every call
 * subscribes on the io scheduler and observes on the Android main thread, so MyCallBack runs on
 * the UI thread. Each response is judged by its body code: 200 calls onSuccess with the whole
 * bean, and anything else calls onFailed with the code and msg. A thrown error, such as no network
 * or a body that cannot be parsed, is wrapped in MyException and printed, and the caller's
 * callback is not invoked.
 */
package com.zq.cofofitapp.page.personinfo.model;

import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.personinfo.bean.ChangeHeadResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.retrofit.MyCallBack;
import com.zq.cofofitapp.retrofit.MyException;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RxSubscriber;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInfoModel {
    /**
     * Takes no arguments; the request carries only what the shared service adds to each call.
     */
    public void getPersonCustomInfo( MyCallBack<GetPersonCustomInfoBean> callBack){
        RetrofitApiManager.getInstence().getService().getpersoncustominfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetPersonCustomInfoBean>() {
                    @Override
                    public void onSuccess(GetPersonCustomInfoBean entity) {
                        // Only code 200 counts as success; for example, a body code of 401 is
                        // passed to onFailed so the presenter can react to it.
                        if (entity.getCode() == 200){
                            callBack.onSuccess(entity);
                        }else{
                            callBack.onFailed(entity.getCode(),entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The error ends here after printing, so neither onSuccess nor onFailed
                        // fires.
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Uses a bean from the home page package, so a change to GetBannerListBean affects this call
     * as well.
     */
    public void getBannerList( MyCallBack<GetBannerListBean> callBack){
        RetrofitApiManager.getInstence().getService().getbannerlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GetBannerListBean>() {
                    @Override
                    public void onSuccess(GetBannerListBean entity) {
                        if (entity.getCode() == 200){
                            callBack.onSuccess(entity);
                        }else{
                            callBack.onFailed(entity.getCode(),entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Avatar upload goes to the changeHead endpoint, while FeedbackModel uses uploadfeedpic; both
     * send the file as a "portrait" form part.
     */
    public void upLoad(File file,  MyCallBack<ChangeHeadResponseBean> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body=MultipartBody.Part.createFormData( "portrait",file.getName(),requestBody);

        RetrofitApiManager.getInstence().getService().changeHead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ChangeHeadResponseBean>() {
                    @Override
                    public void onSuccess(ChangeHeadResponseBean entity) {
                        if (entity.getCode() == 200){
                            callBack.onSuccess(entity);
                        }else{
                            callBack.onFailed(entity.getCode(),entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // As with the other calls, a failed request is only logged and the
                        // callback stays silent.
                        try {
                            throw new MyException(e);
                        } catch (MyException myException) {
                            myException.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
