/*
 * Reports the outcome of an async request: onSuccess gets the parsed response, onFailed gets a
 * code and message.
 */
package com.zq.cofofitapp.retrofit;

public interface MyCallBack<T> {
    void onSuccess(T model);
    void onFailed(int code,String text);
}
