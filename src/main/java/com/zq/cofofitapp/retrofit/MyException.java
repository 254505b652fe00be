/*
 * Builds an exception that, as a side effect, shows a short toast describing the given failure
 * through the application context.
 */
package com.zq.cofofitapp.retrofit;

import android.util.Log;
import android.widget.Toast;

import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class MyException extends Exception{
    /**
     * Returns before any toast when the application context is not yet available; only the
     * implicit super() runs, so the throwable is kept neither as cause nor as message.
     */
    public MyException(Throwable throwable) {
        if (MyApplication.getAppContext() == null){
            return;
        }
        // Socket timeouts and connection failures both show the same string resource, while any
        // other throwable shows its own message.
        if (throwable instanceof SocketTimeoutException){
            Toast.makeText(MyApplication.getAppContext(), R.string.lianjiechaoshi, Toast.LENGTH_SHORT).show();
            Log.e("asd","SocketTimeoutException");
        }else if(throwable instanceof ConnectException){
            Toast.makeText(MyApplication.getAppContext(), R.string.lianjiechaoshi, Toast.LENGTH_SHORT).show();
            Log.e("asd","ConnectException");
        }else{
            Toast.makeText(MyApplication.getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
