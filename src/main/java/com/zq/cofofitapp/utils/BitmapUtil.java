/*
 * Writes a bitmap to the app cache as a JPEG at quality 90 and returns its absolute path, or ""
 * when the bitmap is null or writing fails.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 把图片存成 jpg，返回文件路径，失败返回 ""
     */
    public static String saveImage(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return "";
        }
        // Names the file by the current time in milliseconds, so calls at different milliseconds
        // write separate files.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
