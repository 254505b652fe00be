package com.zq.cofofitapp.retrofit;

import rx.Subscriber;

/**
 * A subscriber that hands a result to onSuccess and an error to onFail.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e);
}
