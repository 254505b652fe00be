/*
 * Drives home on MainActivity through Robolectric. Each test seeds records with AppRun and
 * StubBackend, launches the app through open, then polls the dashboard's text views with shows
 * until the values the records imply appear. The dialog tests act on the Dialog that ShadowDialog
 * reports last. The list tests wait on adapter counts and totals before reading rows, because data
 * comes back after each tap. main is set by open and read by every helper, so open must run first
 * in each test.
 */
package com.zq.cofofitapp.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.choosedevice.ChooseDeviceActicity;
import com.zq.cofofitapp.page.choosefood.ChooseFoodActicity;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.scale.bean.SaveRecordRequestBean;
import com.zq.cofofitapp.page.scale.model.WeightModel;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.model.WaistModel;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by open; shows and the tests look up views through it.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        AppRun.idle(50);
    }

    /** A returning user (target 70 kg, 175 cm) who has seen the guide opens the app on home. */
    private void open(String phone, Runnable records) {
        AppRun.returningUser(phone);
        records.run();
        SharePreferenceUtil.saveMengceng("mengceng");
        // Static, so it may hold another test's value until this user's profile arrives.
        HttpConstant.targetweight = 70;
        AppRun.launchApp();
        main = AppRun.next(MainActivity.class);
        // Waits until HttpConstant.height reads 175, so the profile has loaded before any height-
        // or target-based value is checked.
        AppRun.idleUntil("the profile", () -> "175".equals(HttpConstant.height));
    }

    private void shows(int id, String text) {
        // Polls rather than asserting once, because the text arrives later; the wait is named
        // after the view, e.g. tv_goal = -5.0KG.
        AppRun.idleUntil(main.getResources().getResourceEntryName(id) + " = " + text,
                () -> text.equals(text(main.findViewById(id))));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private void click(View v) {
        v.performClick();
        // Idling 50 ms lets work posted by the click run before the caller looks.
        AppRun.idle(50);
    }

    @Test
    public void dashboardShowsTheUsersRecords() {
        open("13820000001", () -> {
            // Two weighings, 76.5 then 75.0, give the latest value and the change between them.
            // The 5550 and 2050 of the later weighing show up as 55.5 and 20.5 below.
            AppRun.weigh(76.5, 2500, 5600, 2100);
            AppRun.weigh(75.0, 2450, 5550, 2050);
            AppRun.eat(1, 200);
            AppRun.exercise(1, 30);
            // A kitchen-scale record and a waist record are saved through the app's own models,
            // with StubBackend.ok supplying the callback. They give the food-scale count of one
            // and 80.5cm.
            SaveRecordRequestBean kitchen = new SaveRecordRequestBean();
            kitchen.setTotal(150);
            kitchen.setUnit("g");
            kitchen.setRecordTime(DataUtil.getTodayStr2());
            StubBackend.ok(cb -> new WeightModel().saveWeightRecord(kitchen, cb));
            SaveRulerRecordRequestBean ruler = new SaveRulerRecordRequestBean();
            ruler.setWaistSize(80.5);
            ruler.setUnit(1);
            ruler.setRecordTime(DataUtil.getTodayStr2());
            StubBackend.ok(cb -> new WaistModel().saveRulerRecord(ruler, cb));
        });
        shows(R.id.tv_weight_new, "75.0");
        // 75.0 / 1.75² ≈ 24.49 rounds to 24.5.
        shows(R.id.tv_bmi_new, "24.5");
        shows(R.id.tv_jrl_new, "55.5");
        shows(R.id.tv_tzl_new, "20.5");
        assertTrue(text(main.findViewById(R.id.tv_date_new)).startsWith(main.getString(R.string.zuihouchengzhong) + DataUtil.getTodayStr()));
        // 76.5 − 75.0 = 1.5, a drop, so the xiajiangle wording follows; the goal is 70 − 75.0 =
        // -5.0KG.
        shows(R.id.tv_weight_old, "1.5KG");
        shows(R.id.tv_duibishangci, main.getString(R.string.duibishangci) + main.getString(R.string.xiajiangle));
        shows(R.id.tv_goal, "-5.0KG");
        // 696.0 is food 1 at 200 g, twice the 348 that food 1 at 100 g adds in the intake test
        // (571 − 223); 300.0 is exercise 1 for 30 min.
        shows(R.id.tv_add, "696.0");
        shows(R.id.tv_reduce, "300.0");
        shows(R.id.tv_foodscale, "1" + main.getString(R.string.ci));
        shows(R.id.tv_yaowei, "80.5cm");

        // The first two clouds keep fading while they drift: 30 s in, on their second pass,
        // each is back above its end opacity of .4.
        for (int id : new int[]{R.id.img_cloud1, R.id.img_cloud2}) {
            Animation clouds = main.findViewById(id).getAnimation();
            // initialize gives the animation its own and its parent's sizes so relative distances
            // resolve. Start time 0 makes each ms in the loop the time since it began.
            clouds.initialize(100, 50, 1000, 500);
            clouds.setStartTime(0);
            Transformation frame = new Transformation();
            for (long ms = 0; ms <= 30000; ms += 100) {
                // clear resets alpha to 1 before each frame, so the alpha left after the loop
                // belongs to the 30 s frame alone.
                frame.clear();
                clouds.getTransformation(ms, frame);
            }
            // .5 lies above the .4 end opacity, so this fails if the cloud stayed faded.
            assertTrue(frame.getAlpha() > .5f);
        }
    }

    /** Enters a weight in home's manual weight dialog and commits it. */
    private void enterWeight(String weight) {
        click(main.findViewById(R.id.img_updateweight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_weight)).setText(weight);
        click(dialog.findViewById(R.id.tv_commit));
        // An empty weight keeps the dialog open for one to be typed.
        assertEquals(weight.isEmpty(), dialog.isShowing());
    }

    @Test
    public void manualWeightRefusesEmptyAndSavesABodyScaleRecord() {
        // No records, so the manual weight is the first and only one.
        open("13820000002", () -> { });
        // The empty entry is refused with the main_inputweight toast.
        enterWeight("");
        assertEquals(main.getString(R.string.main_inputweight), ShadowToast.getTextOfLatestToast());
        enterWeight("72");
        // 72 / 1.75² ≈ 23.51 gives 23.5. With no earlier weighing the change is 0.0KG with
        // wuduibi, and the goal is 70 − 72 = -2.0KG.
        shows(R.id.tv_weight_new, "72.0");
        shows(R.id.tv_bmi_new, "23.5");
        shows(R.id.tv_weight_old, "0.0KG");
        shows(R.id.tv_duibishangci, main.getString(R.string.duibishangci) + main.getString(R.string.wuduibi));
        shows(R.id.tv_goal, "-2.0KG");
    }

    /**
     * Enters a whole-kilogram weight and checks the number with .0 appended, the change from the
     * previous entry and the wording picked by its sign. It also checks the trend icon by resource
     * id and the gap to the 70 kg target.
     */
    private void trend(String weight, String change, int sign, int icon, String goal) {
        enterWeight(weight);
        shows(R.id.tv_weight_new, weight + ".0");
        shows(R.id.tv_weight_old, change);
        shows(R.id.tv_duibishangci, main.getString(R.string.duibishangci) + main.getString(sign));
        shows(R.id.tv_goal, goal);
        ImageView img = main.findViewById(R.id.img_weight_trend);
        // getCreatedFromResId reports which mipmap the drawable came from, so the arrow is checked
        // without comparing bitmaps.
        assertEquals(icon, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changeAgainstThePreviousWeighingAndGapToTheTarget() {
        // Seeded at 72. 68 is then 4.0 down with +2.0KG left to 70, and 71 is 3.0 up from 68 with
        // -1.0KG.
        open("13820000003", () -> AppRun.weigh(72, 0, 0, 0));
        trend("68", "4.0KG", R.string.xiajiangle, R.mipmap.trend_down_white, "+2.0KG");
        trend("71", "3.0KG", R.string.shangshengle, R.mipmap.trend_up_white, "-1.0KG");
        // The first 70 is compared with 71. Only the second equals the one before, so only then
        // does the change read 0KG with chiping, and the goal reads 0KG too, without a decimal.
        enterWeight("70");
        enterWeight("70");
        shows(R.id.tv_weight_old, "0KG");
        shows(R.id.tv_duibishangci, main.getString(R.string.duibishangci) + main.getString(R.string.chiping));
        shows(R.id.tv_goal, "0KG");
    }

    /**
     * Opens the row's swipe menu as a left swipe does and taps its delete button, then touches
     * another row (which closes the menu) before the answer arrives.
     */
    private static void swipeAndDelete(View row, View other) {
        // Scrolling the row by its own width reveals the menu without a drag; the ACTION_UP that
        // follows is the lift at the end of that swipe.
        row.scrollTo(row.getWidth(), 0);
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.idle(50);
        row.findViewById(R.id.tv_delete).performClick();
        // This ACTION_DOWN comes right after the delete tap with no idling between, so the
        // delete's answer arrives after the menu has closed.
        other.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Pulls the list up at its end, as the user asks for the next page. */
    private static void pullUp(View refresh, RecyclerView list) {
        // Scrolling to the last item first puts the gesture at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle(50);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 300, moves up 200 px to y 100 within 50 ms, then lifts 10 ms
        // later.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    private static void rows(RecyclerView list, int n) {
        AppRun.idleUntil(n + " rows", () -> list.getAdapter().getItemCount() == n);
    }

    @Test
    public void todaysIntakeListPagesDeletesAndAdds() {
        open("13820000004", () -> {
            // One mixed meal of foods 1 and 3 at 100 g each (571) and ten meals of food 3 at 100 g
            // (223 each). That makes eleven rows worth 10 × 223 + 571 = 2801.
            AppRun.eat(1, 100, 3, 100);
            for (int i = 0; i < 10; i++) {
                AppRun.eat(3, 100);
            }
        });
        click(main.findViewById(R.id.rl_sheru));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycleview);
        // Only ten rows come at first; the eleventh needs the pull-up below.
        rows(list, 10);
        AppRun.idleUntil("total", () -> text(dialog.findViewById(R.id.tv_account)).equals("2801.0"));
        // The extra idle lets the list lay out its children before getChildAt reads one.
        AppRun.idle(100);
        View first = list.getChildAt(0);
        // The newest record comes first: a food-3 meal of 223.0 with one food in its horizontal
        // list.
        assertEquals("223.0", text(first.findViewById(R.id.tv_num)));
        assertTrue(text(first.findViewById(R.id.tv_data)).startsWith(DataUtil.getTodayStr()));
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.recycleview_horezental)).getAdapter().getItemCount());

        pullUp(dialog.findViewById(R.id.refreshLayout), list);
        rows(list, 11);
        list.scrollToPosition(10);
        AppRun.idle(100);
        // Position 10 holds the earliest record, the mixed meal of 571.0 with two foods. It is
        // scrolled into view first so its holder exists.
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(10);
        assertEquals("571.0", text(last.itemView.findViewById(R.id.tv_num)));
        assertEquals(2, ((RecyclerView) last.itemView.findViewById(R.id.recycleview_horezental)).getAdapter().getItemCount());

        list.scrollToPosition(0);
        AppRun.idle(100);
        swipeAndDelete(list.findViewHolderForAdapterPosition(0).itemView,
                list.findViewHolderForAdapterPosition(1).itemView);
        // Deleting one 223 row leaves 2801 − 223 = 2578, and home's tv_add follows.
        AppRun.idleUntil("deleted", () -> text(dialog.findViewById(R.id.tv_account)).equals("2578.0"));
        assertEquals(main.getString(R.string.jilushanchuchenggong), ShadowToast.getTextOfLatestToast());
        rows(list, 10);
        shows(R.id.tv_add, "2578.0");

        click(dialog.findViewById(R.id.tv_addpower));
        Activity food = AppRun.next(ChooseFoodActicity.class);
        // The food screen receives today at the dialog's hour and minute, as a timestamp string in
        // the time extra.
        assertEquals(String.valueOf(DataUtil.timeToStamp(DataUtil.getTodayStr() + " " + text(dialog.findViewById(R.id.tv_hour))
                + ":" + text(dialog.findViewById(R.id.tv_minute)))), food.getIntent().getStringExtra("time"));
    }

    @Test
    public void todaysExerciseListDeletesAndAdds() {
        open("13820000005", () -> {
            // Exercise 1 for 30 min and exercise 2 for 90 min: 300 + 810 = 1110.
            AppRun.exercise(1, 30);
            AppRun.exercise(2, 90);
        });
        click(main.findViewById(R.id.rl_xiaohao));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycleview);
        rows(list, 2);
        AppRun.idleUntil("total", () -> text(dialog.findViewById(R.id.tv_account)).equals("1110.0"));
        AppRun.idle(100);
        View first = list.getChildAt(0);
        // The later-recorded 90 min session is first, shown as 1 h 30 min.
        assertEquals("1 h 30 min", text(first.findViewById(R.id.tv_time)));
        assertEquals("Spinning bike", text(first.findViewById(R.id.tv_sporttype)));
        assertEquals("810.0", text(first.findViewById(R.id.tv_num)));

        // Removing the 810 row leaves the 300 one, on the list and on home.
        swipeAndDelete(first, list.getChildAt(1));
        rows(list, 1);
        AppRun.idleUntil("deleted", () -> text(dialog.findViewById(R.id.tv_account)).equals("300.0"));
        shows(R.id.tv_reduce, "300.0");

        click(dialog.findViewById(R.id.tv_reducepower));
        Activity device = AppRun.next(ChooseDeviceActicity.class);
        assertEquals(String.valueOf(DataUtil.timeToStamp(DataUtil.getTodayStr() + " " + text(dialog.findViewById(R.id.tv_hour))
                + ":" + text(dialog.findViewById(R.id.tv_minute)))), device.getIntent().getStringExtra("time"));
    }
}
