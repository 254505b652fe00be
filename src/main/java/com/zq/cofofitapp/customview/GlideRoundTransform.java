/*
 * A Glide transformation that center-crops a bitmap to the requested size and then rounds its
 * corners. The radius is fixed in pixels when the object is built.
 */
package com.zq.cofofitapp.customview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角图片：先居中裁剪再切 5dp 圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zq.cofofitapp.customview.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context) {
        // Converts 5 dp to pixels with rounding. Density 3 gives 15.5, which is cast to 15 px;
        // density 2 gives 10.5, which is cast to 10 px.
        radius = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    /**
     * equals, hashCode and updateDiskCacheKey all derive from ID and radius. Glide therefore
     * reuses cached results only for the same radius, and screens with different densities get
     * separate keys.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
