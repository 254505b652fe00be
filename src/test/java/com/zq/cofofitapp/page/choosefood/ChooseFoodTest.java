/*
 * Drives the food-intake and food-picker screens end to end under Robolectric. A returning user is
 * signed in against the stub back end, and the home sheet's add button opens the intake screen.
 * Tests pick foods from category pages, weigh them with a drag of the gram ruler or a simulated
 * kitchen-scale reading, and then commit them or return them to the caller. The shared helpers run
 * the main looper through AppRun until a view condition holds, then read text or click.
 * ChooseFoodActicity keeps its chosen list, connect state and where mode in static fields, so
 * tests set where before opening the screen and tearDown resets the rest.
 */
package com.zq.cofofitapp.page.choosefood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.PieDataSet;
import com.peng.ppscale.business.ble.PPScale;
import com.peng.ppscale.business.device.PPUnitType;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean.EnergyListBean;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.scale.WeightRecordActivity;
import com.zq.cofofitapp.utils.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChooseFoodTest {

    @After
    public void tearDown() {
        AppRun.idle(50);
        // The chosen foods and the scale state are static and outlive the activity; without
        // resetting them, the next test would start with foods already chosen or a stale
        // "Connected automatically".
        ChooseFoodActicity.list.clear();
        ChooseFoodActicity.connect_state = "";
    }

    @Test
    public void choosesFoodsPreviewsAndCommitsTodaysIntake() {
        Dialog sheru = sheru("13800001101");
        TextView account = sheru.findViewById(R.id.tv_account);
        // Waits for this fresh user's intake to read 0.0, so the later 522.0 can only come from
        // this test's commit.
        AppRun.idleUntil("today's intake", () -> "0.0".contentEquals(account.getText()));
        ChooseFoodActicity choose = chooseFood(sheru);
        assertEquals("Grains and tubers", choose.tablayout.getTabAt(0).getText());
        click(choose.tvCommit);
        // Committing with an empty list only shows a toast; the screen stays open.
        assertEquals("Add a food before submitting", ShadowToast.getTextOfLatestToast());

        Dialog dialog = openFood(row(choose.fragmentList.get(0), 0), R.id.img_add);
        // The food dialog's commit is not clickable until a weight has been set.
        assertFalse(dialog.findViewById(R.id.tv_commit).isClickable());
        drag(dialog.findViewById(R.id.rulerview), 150);
        // 150 g gives 522.0 kcal here, and the scale test's 350 g gives 1218.0 kcal; both are 348
        // kcal per 100 g for the first food on the first tab.
        assertEquals("150g\n522.0 kcal", text(dialog, R.id.tv_calera));
        click(dialog.findViewById(R.id.tv_commit));
        // Each added food bumps the counter and adds one item to the horizontal list.
        assertEquals("+1", choose.tvTotalnum.getText().toString());
        assertEquals(1, choose.recycleviewHorezental.getAdapter().getItemCount());

        click(choose.tvTotalnum);
        Dialog preview = ShadowDialog.getLatestDialog();
        ListView chosen = preview.findViewById(R.id.listview);
        assertEquals(1, chosen.getAdapter().getCount());
        // The preview holds the chosen EnergyListBean with the weight taken from the ruler.
        assertEquals(150, ((EnergyListBean) chosen.getAdapter().getItem(0)).getHeft());
        preview.cancel();
        AppRun.idle(50);

        click(choose.tvCommit);
        // A successful commit finishes the screen; its toast uses a custom view, which is read by
        // toastWithImg.
        AppRun.idleUntil("the commit", choose::isFinishing);
        assertEquals("Added", toastWithImg());
        AppRun.idleUntil("today's intake grown by it", () -> "522.0".contentEquals(account.getText()));
        // The record's time is built from the sheet's hour and minute fields with the seconds
        // fixed at 00, for example today's date followed by 08:05:00.
        String at = String.format("%s %02d:%02d:00", DataUtil.getTodayStr(),
                Integer.parseInt(text(sheru, R.id.tv_hour)), Integer.parseInt(text(sheru, R.id.tv_minute)));
        assertEquals(at, text(row((RecyclerView) sheru.findViewById(R.id.recycleview), 0), R.id.tv_data));
        // After a commit, the static chosen list is empty again.
        assertTrue(ChooseFoodActicity.list.isEmpty());
    }

    @Test
    public void theKitchenScaleReadingFillsTheOpenFoodDialogInGrams() {
        AppRun.bluetooth(true);
        ChooseFoodActicity choose = chooseFood(sheru("13800001102"));
        // Answers the screen's own request with all-zero results; zero is PERMISSION_GRANTED, so
        // every permission counts as granted.
        String[] asked = shadowOf(choose).getLastRequestedPermission().requestedPermissions;
        choose.onRequestPermissionsResult(1001, asked, new int[asked.length]);
        AppRun.idleUntil("the scale", () -> "Connected automatically".equals(ChooseFoodActicity.connect_state));

        Dialog dialog = openFood(row(choose.fragmentList.get(0), 0), R.id.img_add);
        assertEquals("Device connected", text(dialog, R.id.tv_connectted));
        // Plays a settled 350 g reading from the kitchen scale; the open dialog takes it in grams.
        PPScale.feedWeight(350, PPUnitType.PPUnitG, true);
        AppRun.idleUntil("the reading", () -> "350g".equals(text(dialog, R.id.tv_weight)));
        assertEquals("350g\n1218.0 kcal", text(dialog, R.id.tv_calera));
        click(dialog.findViewById(R.id.tv_commit));
        // The dialog's commit stores the scale reading, because the ruler was never dragged in
        // this test.
        assertEquals(350, ChooseFoodActicity.list.get(0).getHeft());
    }

    @Test
    public void aFoodsPictureOpensItsAnalysis() {
        ChooseFoodActicity choose = chooseFood(sheru("13800001103"));
        click(row(choose.fragmentList.get(0), 0).findViewById(R.id.img_pic));
        FoodAnalysisActivity analysis = AppRun.next(FoodAnalysisActivity.class);
        AppRun.idleUntil("the analysis", () -> "Brown rice".contentEquals(analysis.tvName.getText()));
        PieDataSet slices = analysis.mPieChart.getData().getDataSet();
        // The pie has three slices in the order fat, protein, carbohydrate; brown rice's fat slice
        // is 2.7.
        assertEquals(3, slices.getEntryCount());
        assertEquals("Fat", slices.getEntryForIndex(0).getLabel());
        assertEquals("Protein", slices.getEntryForIndex(1).getLabel());
        assertEquals("Carbohydrate", slices.getEntryForIndex(2).getLabel());
        assertEquals(2.7f, slices.getEntryForIndex(0).getY(), 0.001);
        // 7 nutrients of brown rice are known; the 13 zero rows go to the end
        RecyclerView nutrients = analysis.recycleview;
        assertEquals(20, nutrients.getAdapter().getItemCount());
        AppRun.idleUntil("nutrient rows", () -> nutrients.getChildCount() > 0);
        // The first row shows a known value, 3.4g, ahead of the zero rows.
        assertEquals("3.4g", text(nutrients.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void thePickerReturnsTheFoodToTheKitchenScaleScreen() {
        MainActivity main = home("13800001104");
        click(main.findViewById(R.id.rl_foodscale));
        WeightRecordActivity scale = AppRun.next(WeightRecordActivity.class);
        click(scale.findViewById(R.id.tv_choosefood));
        // The scale screen starts the picker for a result; the test takes that intent from the
        // shadow and launches it by hand so the picker actually runs.
        Intent asked = shadowOf(scale).getNextStartedActivityForResult().intent;
        ChooseFood2Activity picker = (ChooseFood2Activity) AppRun.start(asked);
        AppRun.idleUntil("category tabs", () -> picker.tablayout.getTabCount() == 4);
        // Tab 1's first row is Egg; tapping its add button finishes the picker with RESULT_OK.
        click(row(picker.fragmentList.get(1), 0).findViewById(R.id.img_add));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Egg", result.getStringExtra("value"));
        assertTrue(result.getStringExtra("imgurl").startsWith("http"));
        // Energy and the three macronutrient values travel as double extras under the keys shown.
        assertEquals(144, result.getDoubleExtra("energy", 0), 0.001);
        assertEquals(2.8, result.getDoubleExtra("tanshui", 0), 0.001);
        assertEquals(13.3, result.getDoubleExtra("danbaizhi", 0), 0.001);
        assertEquals(8.8, result.getDoubleExtra("zhifang", 0), 0.001);
        // Hands the result to the scale screen as if the picker had returned, so its
        // onActivityResult fills tv_name.
        shadowOf(scale).receiveResult(asked, Activity.RESULT_OK, result);
        assertEquals("Egg", ((TextView) scale.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void foodPagesKeepTheirCategoryWhenThePickerIsRecreated() {
        StubBackend.signIn("13800001105");
        ActivityController<ChooseFood2Activity> controller = Robolectric.buildActivity(ChooseFood2Activity.class).setup();
        AppRun.idleUntil("category tabs", () -> controller.get().tablayout.getTabCount() == 4);
        // Recreation restores the pager's fragments from saved state instead of building new ones.
        controller.recreate();
        ChooseFood2Activity picker = controller.get();
        AppRun.idleUntil("category tabs", () -> picker.tablayout.getTabCount() == 4);
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>; position
        // 1 is the category whose first food is Egg.
        Fragment restored = picker.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        assertEquals("Egg", text(row(restored, 0), R.id.tv_name));
    }

    /** Back within the 2 s before the scale scan: the closed screen asks for no permissions. */
    @Test
    public void backBeforeTheScanAsksForNothing() {
        ActivityController<ChooseFoodActicity> controller = intakeScreen("13800001106");
        AppRun.idleUntil("category tabs", () -> controller.get().tablayout.getTabCount() == 4);
        click(controller.get().toback);
        controller.pause().stop().destroy();
        // Three seconds of looper time run past the 2 s delay at which the scan would otherwise
        // have requested permissions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
    }

    /** The permission request pauses and resumes the screen; that resume schedules no second scan. */
    @Test
    public void theScaleIsLookedForOnceWhileTheScreenStaysOpen() {
        AppRun.bluetooth(true);
        ActivityController<ChooseFoodActicity> controller = intakeScreen("13800001107");
        ChooseFoodActicity choose = controller.get();
        AppRun.idleUntil("the permission request", () -> shadowOf(choose).getLastRequestedPermission() != null);
        Object asked = shadowOf(choose).getLastRequestedPermission();
        // Pausing before the answer and resuming after it plays out what a real permission dialog
        // does to the activity.
        controller.pause();
        AppRun.answerPermissions(choose);
        controller.resume();
        AppRun.idleUntil("the scale", () -> "Connected automatically".equals(ChooseFoodActicity.connect_state));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // assertSame shows the last request is still the first one, so the resume started no
        // second request.
        assertSame(asked, shadowOf(choose).getLastRequestedPermission());
    }

    /** A food page whose view is made again after a load-more (as the pager does past its limit) shows its first page. */
    @Test
    public void aFoodPageMadeAgainShowsItsFirstPage() {
        ChooseFoodActicity choose = intakeScreen("13800001108").get();
        ChooseFood2Activity picker = Robolectric.buildActivity(ChooseFood2Activity.class).setup().get();
        AppRun.idleUntil("category tabs", () -> choose.tablayout.getTabCount() == 4 && picker.tablayout.getTabCount() == 4);
        // Runs the same check on the first page of each screen.
        for (FragmentActivity screen : new FragmentActivity[]{choose, picker}) {
            Fragment page = screen == choose ? choose.fragmentList.get(0) : picker.fragmentList.get(0);
            String first = text(row(page, 0), R.id.tv_name);
            // Loading the next page adds rows to the list before the page's view is rebuilt.
            pullUp(page.getView());
            AppRun.idle(300);
            // Detach followed by attach destroys and rebuilds the fragment's view while keeping
            // the fragment instance and any list state it holds.
            screen.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            screen.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            assertEquals(first, text(row(page, 0), R.id.tv_name));
        }
    }

    /** The intake screen built on its own; it schedules its scale scan on its first resume. */
    static ActivityController<ChooseFoodActicity> intakeScreen(String phone) {
        StubBackend.signIn(phone);
        // where is static; a value left by another test would carry over, so it is set before the
        // screen is built.
        ChooseFoodActicity.where = "choose";
        return Robolectric.buildActivity(ChooseFoodActicity.class).setup();
    }

    /** Scrolls a page's list to its end and pulls it up there, for the next page. */
    static void pullUp(View layout) {
        RecyclerView list = layout.findViewById(R.id.recycleview);
        // Scrolling to the last item puts the list at its end, where pulling up loads the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle(50);
        AppRun.pullUp(layout);
    }

    public static Dialog sheru(String phone) {
        // rl_sheru opens the intake sheet as a dialog, which is then the latest dialog shown.
        home(phone).findViewById(R.id.rl_sheru).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the intake screen from the sheet and waits for its tabs and its Bluetooth permission request. */
    public static ChooseFoodActicity chooseFood(Dialog sheru) {
        // a screen that an earlier test left open keeps where at "search"
        ChooseFoodActicity.where = "choose";
        sheru.findViewById(R.id.tv_addpower).performClick();
        ChooseFoodActicity choose = AppRun.next(ChooseFoodActicity.class);
        // Both conditions must hold: the tabs come from the category load, and the permission
        // request comes after the scan delay.
        AppRun.idleUntil("tabs and the permission request", () -> choose.tablayout.getTabCount() == 4
                && shadowOf(choose).getLastRequestedPermission() != null);
        // the host's own permission screen, which the tests play by hand
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return choose;
    }

    public static MainActivity home(String phone) {
        AppRun.returningUser(phone);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        // Gives the main screen's first loads 300 ms of looper time.
        AppRun.idle(300);
        return main;
    }

    static View row(Fragment page, int position) {
        // A pager page may not have built its view yet, so this waits for it before looking up the
        // list.
        AppRun.idleUntil("the page's view", () -> page.getView() != null);
        return row((RecyclerView) page.getView().findViewById(R.id.recycleview), position);
    }

    public static View row(RecyclerView list, int position) {
        // RecyclerView lays out rows after its data arrives, so this waits for the wanted child;
        // getChildAt counts attached children, which match adapter positions only while the list
        // is at its top.
        AppRun.idleUntil("rows", () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    public static Dialog openFood(View row, int button) {
        click(row.findViewById(button));
        return ShadowDialog.getLatestDialog();
    }

    public static void click(View view) {
        view.performClick();
        // 50 ms of looper time lets the work the click posted run before the test reads its
        // effect.
        AppRun.idle(50);
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String toastWithImg() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }

    /** Drags the gram ruler to the left by the given number of grams, as a finger would. */
    public static void drag(View ruler, int grams) {
        // The ruler is treated as 6 dp per gram, so at density 1.0 a 150 g drag moves the finger
        // 900 px.
        float gap = 6 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Starts one pixel inside the right edge and moves left from there.
        float x = ruler.getWidth() - 1, y = 10;
        // Down, one move and up, 10 ms apart, all sharing the down time so the view sees them as a
        // single gesture.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - grams * gap, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x - grams * gap, y, 0));
        AppRun.idle(50);
    }
}
