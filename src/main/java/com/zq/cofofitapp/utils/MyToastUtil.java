/*
 * Shows a long toast near the top of the screen using a custom layout. One Toast object, created
 * from the first caller's context, is reused, and each call inflates a fresh toast_locate2 view
 * into it.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zq.cofofitapp.R;

public class MyToastUtil {
    private static Toast toast;

    private MyToastUtil() {

    }

    public static void showToastWithLocate2(final Context mContext, String content) {
        if (toast == null) {
            toast = new Toast(mContext);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_locate2, null);
        TextView tv = view.findViewById(R.id.tv);
        // Null or empty content leaves the text blank.
        if (TextUtils.isEmpty(content)) {
            tv.setText("");
        } else {
            tv.setText(content);
        }
        toast.setView(view);
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
