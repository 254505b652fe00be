/*
 * Tests MainActivity's three tabs, the back key, the first-start guide dialog and the
 * version-update dialog, each after start has launched the app and waited for home's data.
 * assertTab polls the fragment manager until, of HomeFragment, DeviceFragment and MyFragment, only
 * the expected one is shown, then checks which tab text is selected. The update test sets the stub
 * server's version, and tearDown puts it back to 1 with no notes so later launches show no update
 * dialog.
 */
package com.zq.cofofitapp.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.home.HomeFragment;
import com.zq.cofofitapp.page.management.DeviceFragment;
import com.zq.cofofitapp.page.personinfo.MyFragment;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        // Restores version 1 with empty notes so a version set by a test does not carry into the
        // next.
        StubBackend.server().setVersion(1, "", 0);
        AppRun.idle(50);
    }

    /** Starts the app and waits until home has its data (requested after the version check). */
    static MainActivity start() {
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        // tv_foodscale ending with the ci unit marks home's data as filled in; the extra 200 ms
        // let later posted work run.
        AppRun.idleUntil("home's data", () -> ((TextView) main.findViewById(R.id.tv_foodscale)).getText()
                .toString().endsWith(main.getString(R.string.ci)));
        AppRun.idle(200);
        return main;
    }

    /** The tab's fragment is the only one of the three shown, and only its text is selected. */
    static void assertTab(MainActivity main, int selected, Class<?> fragment) {
        AppRun.idleUntil("tab " + fragment.getSimpleName(), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if ((f instanceof HomeFragment || f instanceof DeviceFragment || f instanceof MyFragment)
                        && f.isHidden() == fragment.isInstance(f)) {
                    return false;
                }
            }
            // Fragments of other types are ignored.
            return true;
        });
        for (int id : new int[]{R.id.txt_1, R.id.txt_2, R.id.txt_3}) {
            assertEquals(id == selected, main.findViewById(id).isSelected());
        }
    }

    static void click(View v) {
        v.performClick();
        AppRun.idle(50);
    }

    @Test
    public void tabsSwitchAndBackTwiceSendsTheAppBack() {
        AppRun.returningUser("13810000001");
        MainActivity main = start();
        assertTab(main, R.id.txt_1, HomeFragment.class);
        // txt_3 opens DeviceFragment and txt_2 opens MyFragment.
        click(main.findViewById(R.id.txt_3));
        assertTab(main, R.id.txt_3, DeviceFragment.class);
        click(main.findViewById(R.id.txt_2));
        assertTab(main, R.id.txt_2, MyFragment.class);
        click(main.findViewById(R.id.txt_1));
        assertTab(main, R.id.txt_1, HomeFragment.class);

        // The first back only shows the double-click toast. The second sends the task back while
        // the activity stays alive.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.main_doubleclicktoexit), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void guideStepsSwitchTabsAndItShowsOnlyOnce() {
        // No saveMengceng here, so the guide shows; the update test saves it to keep the guide
        // away.
        AppRun.returningUser("13810000002");
        MainActivity main = start();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ly1).getVisibility());
        click(guide.findViewById(R.id.tv_commit1));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ly2).getVisibility());
        click(guide.findViewById(R.id.tv_commit2));
        // Step three switches to the device tab behind the guide, and closing the guide returns to
        // home.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rl3).getVisibility());
        assertTab(main, R.id.txt_3, DeviceFragment.class);
        click(guide.findViewById(R.id.tv_commit3));
        assertFalse(guide.isShowing());
        assertTab(main, R.id.txt_1, HomeFragment.class);

        // Reset so the second start can be seen to show no guide.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    static Dialog versionDialog() {
        // Waits for a dialog that holds a listview, so another dialog does not count as the update
        // dialog.
        AppRun.idleUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDialogListsTheChangesNotNowIsRememberedForcedHidesIt() {
        AppRun.returningUser("13810000003");
        SharePreferenceUtil.saveMengceng("mengceng");
        // Version 2 with notes a#b: the list shows them split at # into two lines.
        StubBackend.server().setVersion(2, "a#b", 0);
        start();
        Dialog update = versionDialog();
        ListView list = update.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            TextView line = list.getAdapter().getView(i, null, list).findViewById(R.id.tv);
            assertEquals(i == 0 ? "a" : "b", line.getText().toString());
        }
        View notNow = update.findViewById(R.id.tv_notagree);
        assertEquals(View.VISIBLE, notNow.getVisibility());
        click(notNow);
        assertFalse(update.isShowing());
        // Not now stores version 2, and the next start shows no dialog for it.
        assertEquals("2", SharePreferenceUtil.getVersion());

        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // Version 3 with 1 as the last argument gives a dialog without the not-now option.
        StubBackend.server().setVersion(3, "c", 1);
        start();
        assertEquals(View.GONE, versionDialog().findViewById(R.id.tv_notagree).getVisibility());
    }
}
