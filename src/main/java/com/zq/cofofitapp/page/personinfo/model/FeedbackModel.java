/*
 * Sends feedback to the shared Retrofit service in two calls: upLoad posts one image as a
 * multipart part, and commitFeed posts a request bean. Each call runs its network work on the io
 * scheduler and delivers results on the Android main thread, so MyCallBack methods may touch
 * views. A response whose body code is 200 goes to onSuccess, and any other code goes to onFailed
 * with that code and the server's msg. A transport or parsing error is wrapped in MyException and
 * only printed, so the callback receives neither method in that case.
 */
package com.zq.cofofitapp.page.personinfo.model;

import com.zq.cofofitapp.page.personinfo.bean.CommitFeedRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.UploadFeedPicResponseBean;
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

public class FeedbackModel {
    public void upLoad(File file,  MyCallBack<UploadFeedPicResponseBean> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body=MultipartBody.Part.createFormData( "portrait",file.getName(),requestBody);

        // subscribeOn moves the request off the caller's thread, and observeOn returns results to
        // the main thread for the callback.
        RetrofitApiManager.getInstence().getService().uploadfeedpic(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<UploadFeedPicResponseBean>() {
                    @Override
                    public void onSuccess(UploadFeedPicResponseBean entity) {
                        // Success is decided by the code field inside the body, so a body with
                        // code 500 still arrives here and is routed to onFailed.
                        if (entity.getCode() == 200){
                            callBack.onSuccess(entity);
                        }else{
                            callBack.onFailed(entity.getCode(),entity.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The throw is caught at once, only to print a stack trace. A caller
                        // waiting on the callback, for example to hide a progress dialog, is not
                        // notified.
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
     * Sends the bean unchanged. Code handling matches upLoad: 200 goes to onSuccess, and any other
     * code goes to onFailed with the server message.
     */
    public void commitFeed(CommitFeedRequestBean commitFeedRequestBean, MyCallBack<CommitFeedResponseBean> callBack){
        RetrofitApiManager.getInstence().getService().commitfeed(commitFeedRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommitFeedResponseBean>() {
                    @Override
                    public void onSuccess(CommitFeedResponseBean entity) {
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
}
