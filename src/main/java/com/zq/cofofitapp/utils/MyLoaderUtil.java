/*
 * Adapts Glide to the banner library's ImageLoader, loading each path's string form centre-cropped
 * into the image view.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.youth.banner.loader.ImageLoader;

public class MyLoaderUtil {
    public static class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Off the main thread the call silently loads nothing.
            if (Util.isOnMainThread()) {
                Glide.with(context).load(path.toString()).centerCrop().into(imageView);
            }
        }
    }
}
