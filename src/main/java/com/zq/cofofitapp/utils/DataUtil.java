/*
 * Formats the current date or time as text and converts between the app's date-time string
 * formats, all with a fixed Chinese locale.
 */
package com.zq.cofofitapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtil {

    /**
     * 今天的日期，作为接口的 dataDate
     */
    public static String getToday() {
        return getTodayStr();
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getTodayStr() {
        // A new SimpleDateFormat per call, since one shared instance misbehaves when several
        // threads use it at once.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 现在 yyyy-MM-dd HH:mm:ss
     */
    public static String getTodayStr2() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd H:m" 转毫秒时间戳
     */
    public static long timeToStamp(String time) {
        try {
            // The single H and m accept both 9:5 and 09:05 when parsing.
            return new SimpleDateFormat("yyyy-MM-dd H:m", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not parse yields the current time, so callers get now instead of
            // an error.
            return System.currentTimeMillis();
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 显示为 "yyyy-MM-dd HH:mm"
     */
    public static String Changeformat(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            // Input that does not match the pattern is returned unchanged.
            return time;
        }
    }
}
