/*
 * Provides two string helpers: one maps the two-character codes "30" to "39" onto the digits "0"
 * to "9", and the other renders a byte array as uppercase hexadecimal with two characters per
 * byte.
 */
package com.zq.cofofitapp.utils;

public class HexUtil {
    public static String getNumber(String hexCode) {
        if ("30".equals(hexCode)) {
            return "0";
        } else if ("31".equals(hexCode)) {
            return "1";
        } else if ("32".equals(hexCode)) {
            return "2";
        } else if ("33".equals(hexCode)) {
            return "3";
        } else if ("34".equals(hexCode)) {
            return "4";
        } else if ("35".equals(hexCode)) {
            return "5";
        } else if ("36".equals(hexCode)) {
            return "6";
        } else if ("37".equals(hexCode)) {
            return "7";
        } else if ("38".equals(hexCode)) {
            return "8";
        } else if ("39".equals(hexCode)) {
            return "9";
        }else {
            // Any other input, null included, gives an empty string rather than an error.
            return "";
        }
    }


    /**
     * 字节数组转成16进制大写字符串
     * @param b
     * @return
     */
    public static String bytesToHexString(byte[] b) {
        StringBuffer stringBuffer = new StringBuffer(b.length);
        String temp = null;
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF treats the byte as unsigned, so -1 becomes "ff" instead of a
            // sign-extended value.
            temp = Integer.toHexString(b[i] & 0xFF);
            if (temp.length() < 2) {
                // Pads one-digit results, so 10 is written "0A".
                stringBuffer.append(0);
            }
            temp = temp.toUpperCase();
            stringBuffer.append(temp);
        }
        return stringBuffer.toString();
    }
}
