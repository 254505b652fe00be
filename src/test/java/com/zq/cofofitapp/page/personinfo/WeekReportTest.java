/*
 * Checks the weekly report reached from the My tab's banner: it seeds two scale weighings, one
 * manual weighing, one meal and one exercise entry, makes the tab act as on a Monday, taps the
 * banner slide, and compares each figure the report screen shows.
 */
package com.zq.cofofitapp.page.personinfo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.home.WeekReportActivity;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekReportTest {

    @After
    public void tearDown() {
        AppRun.idle(50);
    }

    private static String text(WeekReportActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void mondayBannerOpensTheReportOfTheWeeksRecords() {
        AppRun.returningUser("13830000001");
        AppRun.weigh(76.5, 2500, 5600, 2100, 1700);
        AppRun.weigh(75.0, 2450, 5550, 2050, 1680);
        // A manual entry, as home's weight dialog saves it: weight and BMI, no body fat, no BMR.
        AppRun.weigh(74.0, 2416, 0, 0);
        AppRun.eat(1, 200);
        AppRun.exercise(1, 30);
        SharePreferenceUtil.saveMengceng("mengceng");
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        main.findViewById(R.id.txt_2).performClick();
        AppRun.idle(50);
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        // The day MyFragment read from the clock in initView: Monday. Then its data load runs again.
        my.week = 1;
        my.initData();
        // Waits for the banner to be visible and to hold a slide with the image, which the tap
        // below needs.
        Banner banner = main.findViewById(R.id.banner);
        AppRun.idleUntil("the report slide", () -> banner.getVisibility() == View.VISIBLE && banner.findViewById(R.id.img) != null);
        assertEquals(main.getString(R.string.zhoubaolaile), ((TextView) banner.findViewById(R.id.tv_zhoubaolaile)).getText().toString());
        banner.findViewById(R.id.img).performClick();

        WeekReportActivity report = AppRun.next(WeekReportActivity.class);
        // Polls on the intake total because the report fills in after its load; the other fields
        // are read once it shows 696.0kcal.
        AppRun.idleUntil("the report", () -> text(report, R.id.tv_leijisheru).equals("696.0kcal"));
        assertEquals("155.8g", text(report, R.id.tv_tanshui));
        assertEquals("1" + main.getString(R.string.tian), text(report, R.id.tv_jilutianshu_sheru));
        assertEquals("300.0kcal", text(report, R.id.tv_leijixiaohao));
        // Weight change is the last minus the first weighing: 74.0 − 76.5 = −2.5 kg.
        assertEquals("-2.5kg", text(report, R.id.tv_tizhongshangsheng));
        assertEquals("Body fat down", text(report, R.id.tv_type));
        // Fat change from the two scale weighings alone: 75.0 kg × 20.50 % − 76.5 kg × 21.00 % = −690 g.
        assertEquals("-690.0g", text(report, R.id.tv_zhifangtrend));
        // BMR comes from the 75.0 kg scale weighing's 1680, since the manual entry has none; BMI
        // 24.2 is the manual entry's 2416 read as 24.16 and rounded to one decimal.
        assertEquals("1680.0", text(report, R.id.tv_bmr));
        assertEquals("24.2", text(report, R.id.tv_bmi));
        // Without a nickname the report shows the phone number as the name.
        assertEquals("13830000001", text(report, R.id.tv_name));
        assertEquals(main.getString(R.string.person_jiankangmubiao) + ":  Reduce fat", text(report, R.id.tv_goal));
    }
}
