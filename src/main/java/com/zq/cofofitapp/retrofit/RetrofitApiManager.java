/*
 * Supplies one shared RetrofitApiService whose requests go through OkHttp with 35-second timeouts,
 * a BASIC request logger and an interceptor that adds language and token headers. Responses are
 * converted by Gson and returned as RxJava Observables.
 */
package com.zq.cofofitapp.retrofit;

import android.util.Log;

import com.zq.cofofitapp.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApiManager {

    private static  RetrofitApiManager sApiManager;
    private RetrofitApiService mDailyApi;

    /**
     * Creates the singleton lazily with a double-checked lock, so concurrent first calls construct
     * only one manager.
     */
    public static  RetrofitApiManager getInstence(){
        if(sApiManager == null){
            synchronized(RetrofitApiManager.class){
                if(sApiManager == null){
                    sApiManager = new RetrofitApiManager();
                }
            }
        }
        return sApiManager;
    }

    /**
     * A new client is built on every call, but the Retrofit service is created only on the first
     * call and cached in mDailyApi. Later calls return that cached service, so the base URL and
     * client in effect are the ones from the first call.
     */
    public RetrofitApiService getService(){
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.connectTimeout(35, TimeUnit.SECONDS);
        httpClient.readTimeout(35, TimeUnit.SECONDS);
        httpClient.writeTimeout(35, TimeUnit.SECONDS);


        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException{
                // Headers are added per request, so MyApplication.languageType and
                // HttpConstant.token are read at send time; a later token change takes effect
                // without rebuilding the client.
                Request originalRequest = chain.request();
                Request newRequest = originalRequest.newBuilder()
                        .addHeader("lang", MyApplication.languageType)
                        .addHeader("x-token", HttpConstant.token)
                        .build();
                return chain.proceed(newRequest);
            }
        };

        HttpLoggingInterceptor loggingInterceptor =new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {


            @Override
            public void log(String message) {
                //打印retrofit日志
                Log.e("RetrofitLog", "retrofitBack = " + message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(loggingInterceptor);

        // Added after the logger, so the logger runs first and sees each request before lang and
        // x-token are attached.
        httpClient.addInterceptor(headerInterceptor);
        OkHttpClient client = httpClient.build();
        if(mDailyApi == null) {
            mDailyApi = new Retrofit.Builder()
                    .baseUrl(HttpConstant.baseurl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitApiService.class);
        }
        return mDailyApi;
    }

}
