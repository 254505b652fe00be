/*
 * Turns a birthday written as year年month月day日 into a whole age in years, as a string, and gives
 * "0" for empty or unparseable input.
 */
package com.zq.cofofitapp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BirthUtil {

    /**
     * 生日（如 "1990年5月3日"）转年龄，无法解析时返回 "0"
     */
    public static String BirthdayToAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "0";
        }
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).parse(birthday));
        } catch (ParseException e) {
            return "0";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Takes a year off until this year's birthday has come: born month 5 day 3, today month 5
        // day 2, 34 years apart, gives 33.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives a negative difference, shown as 0.
        return String.valueOf(Math.max(age, 0));
    }
}
