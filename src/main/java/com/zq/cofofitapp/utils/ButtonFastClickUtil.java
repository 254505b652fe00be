/*
 * Reports whether a call comes within 2000 ms of the previous call; each call, fast or not,
 * becomes the new reference time.
 */
package com.zq.cofofitapp.utils;

public class ButtonFastClickUtil {
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 2000;

    /**
     * 判断是否快速重复点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = true;
        if (time - lastClickTime < MIN_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = time;

        return flag;
    }
}
