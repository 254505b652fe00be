/*
 * Accepts only an eleven-digit number starting with 1 then 3–9; null or empty fails.
 */
package com.zq.cofofitapp.utils;

import android.text.TextUtils;

public class PhoneNumberCheckUtil {

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobileNo(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }
}
