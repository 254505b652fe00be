/*
 * Drives the exercise flow as a user would: from home's exercise sheet to the device list, a
 * device's duration dialog and picker, and back, checking that the committed minutes reach today's
 * total on the sheet. It also covers device search with suggestions and history, state restored
 * after recreation, and fetching pages again after a view is rebuilt or a request is refused. The
 * helpers at the end open the screen, wait for lists and rows, find the sheet among open dialogs
 * and turn the picker wheels. Waits go through AppRun.idleUntil because each list fills only after
 * the stub's replies reach the main looper.
 */
package com.zq.cofofitapp.page.choosedevice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.searchdevice.SearchDeviceActivity;
import com.zq.cofofitapp.page.searchdevice.SearchDeviceKeyWordActivity;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    @After
    public void tearDown() {
        AppRun.idle(50);
    }

    /** From home's exercise sheet: pick the first device, set 1 h 30 min, commit; the sheet's total follows. */
    @Test
    public void chooseExerciseRecordsItsDurationInMinutes() {
        Activity device = openDeviceScreen("13800001201");
        RecyclerView list = devices(device);
        int firstPage = list.getAdapter().getItemCount();
        AppRun.pullUp(device.findViewById(R.id.refreshLayout));
        AppRun.idle(300);
        // Equal counts mean the load-more added no row, so in particular no device from page 1 is
        // repeated.
        assertEquals("page 2 appends nothing already shown", firstPage, list.getAdapter().getItemCount());

        AppRun.click(row(list, 0).findViewById(R.id.ly));
        // Tapping a row opens the duration dialog; its tv_hour opens the picker.
        Dialog choose = ShadowDialog.getLatestDialog();
        AppRun.click(choose.findViewById(R.id.tv_hour));
        pickDuration(1, 30);
        // The picker's OK copies the chosen hour into the dialog.
        assertEquals("1", ((TextView) choose.findViewById(R.id.tv_hour)).getText().toString());
        AppRun.click(choose.findViewById(R.id.tv_commit));
        // Committing closes the device screen and returns to home, where the sheet is still open.
        AppRun.idleUntil("the screen to close", device::isFinishing);
        Dialog sheet = findSheet();
        // the first device of the first category burns 10 kcal a minute: 90 minutes give 900
        AppRun.idleUntil("today's consumption", () -> ((TextView) sheet.findViewById(R.id.tv_account)).getText().toString().startsWith("900"));
    }

    /** OK in the duration picker without moving a wheel keeps the duration it shows (0:0), so a commit no longer crashes on a blank. */
    @Test
    public void untouchedPickerKeepsTheShownDuration() {
        Activity device = openDeviceScreen("13800001202");
        AppRun.click(row(devices(device), 0).findViewById(R.id.ly));
        Dialog choose = ShadowDialog.getLatestDialog();
        // Opens the picker from the minute field and presses OK at once, with no wheel turned.
        AppRun.click(choose.findViewById(R.id.tv_minute));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        assertEquals("0", ((TextView) choose.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("0", ((TextView) choose.findViewById(R.id.tv_minute)).getText().toString());
        AppRun.click(choose.findViewById(R.id.tv_commit));
        // The wait lets the commit's request and callbacks run, so any exception there fails the
        // test.
        AppRun.idle(500);
    }

    /** Search: the typed term shows suggestions, the confirmed term its results; choosing one records it; the term joins the history. */
    @Test
    public void searchDeviceShowsSuggestionsResultsAndHistory() {
        // Five older terms are saved oldest first, so rope is the oldest and run the newest.
        for (String old : new String[]{"rope", "bike", "bar", "row", "run"}) {
            SharePreferenceUtil.saveSearchDeviceHistory(old);
        }
        Activity device = openDeviceScreen("13800001203");
        AppRun.click(device.findViewById(R.id.rl_search));
        SearchDeviceKeyWordActivity keyWord = AppRun.next(SearchDeviceKeyWordActivity.class);
        // Each stored term shows as one child of the flow layout.
        assertEquals(5, ((android.view.ViewGroup) keyWord.findViewById(R.id.flowlayout)).getChildCount());
        EditText search = keyWord.findViewById(R.id.et_search);
        search.setText("Tread");
        RecyclerView suggestions = keyWord.findViewById(R.id.recycleview_keyword);
        // Suggestions are fetched as the text changes, before any search is confirmed.
        AppRun.idleUntil("suggestions", () -> suggestions.getAdapter().getItemCount() > 0);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Confirming puts Tread at the front and drops the oldest term, rope, leaving five terms
        // newest first.
        assertEquals(Arrays.asList("Tread", "run", "row", "bar", "bike"), SharePreferenceUtil.getSearchDeviceHistory());

        SearchDeviceActivity results = AppRun.next(SearchDeviceActivity.class);
        RecyclerView list = results.findViewById(R.id.recycleview);
        // Only one device matches Tread: the Treadmill named in its dialog below.
        AppRun.idleUntil("results", () -> list.getAdapter().getItemCount() == 1);
        AppRun.click(row(list, 0).findViewById(R.id.ly));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("Treadmill", ((TextView) choose.findViewById(R.id.tv_name)).getText().toString());
        AppRun.click(choose.findViewById(R.id.tv_hour));
        pickDuration(0, 20);
        AppRun.click(choose.findViewById(R.id.tv_commit));
        AppRun.idleUntil("the results screen to close", results::isFinishing);
        // 20 minutes on the treadmill give 200 on the sheet, so this device also burns 10 kcal a
        // minute.
        AppRun.idleUntil("today's consumption", () -> ((TextView) findSheet().findViewById(R.id.tv_account)).getText().toString().startsWith("200"));
    }

    /** A recreated exercise screen (e.g. after rotation) restores each category's page. */
    @Test
    public void recreatedScreenRestoresItsPages() {
        StubBackend.signIn("13800001204");
        // setup() runs create, start and resume, so the categories request goes out straight away.
        ActivityController<ChooseDeviceActicity> controller = Robolectric.buildActivity(ChooseDeviceActicity.class,
                new Intent().putExtra("time", "0")).setup();
        devices(controller.get());
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // would.
        controller.recreate();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; position 1
        // is the second category, whose first device is Dumbbells.
        RecyclerView page = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView().findViewById(R.id.recycleview);
        AppRun.idleUntil("the restored page", () -> page.getAdapter().getItemCount() > 0);
        assertEquals("Dumbbells", ((TextView) row(page, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * A page's view made again after a load-more (as the pager does past its limit) asks for page 1; a page refused
     * meanwhile (the session lapsed) is asked for again on the next pull.
     */
    @Test
    public void aPageMadeAgainStartsAtPageOneAndARefusedPageIsAskedAgain() {
        StubBackend.signIn("13800001205");
        ChooseDeviceActicity screen = Robolectric.buildActivity(ChooseDeviceActicity.class, new Intent().putExtra("time", "0")).setup().get();
        String first = ((TextView) row(devices(screen), 0).findViewById(R.id.tv_name)).getText().toString();
        AppRun.pullUp(screen.findViewById(R.id.refreshLayout));
        AppRun.idle(300);
        FragmentManager fragments = screen.getSupportFragmentManager();
        Fragment page = fragments.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        String token = HttpConstant.token;
        // With the token cleared, the stub refuses the page-1 request that the rebuilt view sends.
        HttpConstant.token = "";
        // Detach then attach destroys and recreates the page's view while keeping the fragment, as
        // the pager does for pages beyond its limit.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        // The refusal is visible only through this toast, which the screen shows when the stub
        // answers 401.
        AppRun.idleUntil("the refusal", () -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        HttpConstant.token = token;
        // With the token restored, pulling the rebuilt page has to ask for page 1 again, not for
        // the page after the refused one.
        AppRun.pullUp(page.getView().findViewById(R.id.refreshLayout));
        RecyclerView list = page.getView().findViewById(R.id.recycleview);
        AppRun.click(row(list, 0).findViewById(R.id.ly));
        // Row 0 matching the first device seen before shows the list restarted at page 1.
        assertEquals(first, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
    }

    /** A returning user on home opens today's exercise sheet and its add button. */
    private static Activity openDeviceScreen(String phone) {
        AppRun.returningUser(phone);
        SharePreferenceUtil.saveMengceng("mengceng");
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        // A short idle lets home's first requests finish before its views are clicked.
        AppRun.idle(200);
        AppRun.click(main.findViewById(R.id.rl_xiaohao));
        // Several dialogs can be open at once, so the sheet is found as the one that holds the add
        // button.
        AppRun.click(findSheet().findViewById(R.id.tv_reducepower));
        return AppRun.next(ChooseDeviceActicity.class);
    }

    /** The first category's device list, once the categories and its first page have arrived. */
    private static RecyclerView devices(Activity device) {
        // The list belongs to the first category's fragment, which exists only after the
        // categories arrive, hence the null check before the item count.
        AppRun.idleUntil("devices", () -> device.findViewById(R.id.recycleview) != null
                && ((RecyclerView) device.findViewById(R.id.recycleview)).getAdapter().getItemCount() > 0);
        return device.findViewById(R.id.recycleview);
    }

    private static Dialog findSheet() {
        // Shown dialogs can include the duration dialog and the picker; only the sheet contains
        // tv_reducepower, and isShowing skips dialogs already closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_reducepower) != null) {
                return d;
            }
        }
        throw new AssertionError("today's exercise sheet is not showing");
    }

    /** Turns both wheels of the open duration picker as a user would, then presses OK. */
    private static void pickDuration(int hours, int minutes) {
        Dialog picker = ShadowDialog.getLatestDialog();
        AppRun.turn(picker.findViewById(R.id.number_picker_hour), hours);
        AppRun.turn(picker.findViewById(R.id.number_picker_minute), minutes);
        AppRun.click(picker.findViewById(R.id.tv_commit));
    }

    private static View row(RecyclerView list, int position) {
        // A row has a view holder only after it is laid out, so this waits for that before
        // returning its item view.
        AppRun.idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
