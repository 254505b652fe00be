/*
 * Shows a short toast built from the toast_withimg layout, with an image above a line of text. The
 * two public methods differ only in the image, the gravity and the vertical offset they hand to
 * the single private show method.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zq.cofofitapp.R;

/**
 * Toasts with a picture: a success mark in the middle of the screen, or a notice near the top.
 */
public class ToastWithImg {

    /**
     * The private constructor leaves only the static methods usable.
     */
    private ToastWithImg() {
    }

    public static void showToastWithImg(Context context, String content) {
        show(context, content, R.mipmap.toast_success, Gravity.CENTER, 0);
    }

    public static void showToastWithImgAndLocate(Context context, String content) {
        show(context, content, R.mipmap.toast_notice, Gravity.TOP, 100);
    }

    private static void show(Context context, String content, int image, int gravity, int yOffset) {
        // Inflating with a null parent drops the layout root's layout parameters. A null content
        // becomes an empty string. yOffset is measured from the gravity edge, so the top variant
        // sits 100 below the top.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_withimg, null);
        ((ImageView) view.findViewById(R.id.img)).setImageResource(image);
        ((TextView) view.findViewById(R.id.tv)).setText(content == null ? "" : content);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(gravity, 0, yOffset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
