/*
 * Drives the device tab of the main screen. Each test opens the tab, waits for its three rows,
 * taps a row's go icon, and reads the next activity intent the app started to check which page,
 * device id and type that row carries. The second test replaces the rows by calling the tab's
 * success callback directly with a parsed response.
 */
package com.zq.cofofitapp.page.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.cloud.CloudActivity;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.page.scale.WeightRecordActivity;
import com.zq.cofofitapp.page.waist.WaistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    /**
     * Lets pending main-looper work settle after each test.
     */
    @After
    public void idle() {
        AppRun.idle(50);
    }

    /**
     * Switches to the device tab and returns its list once exactly three rows are laid out; the
     * lookups by child index below rely on that count.
     */
    private static RecyclerView deviceTab(MainActivity main) {
        main.findViewById(R.id.txt_3).performClick();
        RecyclerView list = main.findViewById(R.id.recycleview);
        AppRun.idleUntil("device rows", () -> list.getChildCount() == 3);
        return list;
    }

    /**
     * Clicks the row's go icon and returns the first started intent that names a component,
     * skipping any without one; returns null when the tap started no activity of the app.
     */
    private static Intent tapGo(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.img_go).performClick();
        AppRun.idle(50);
        Intent intent;
        do {  // the permission prompt's intent names no activity of the app
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void deviceTabListsTheTypesAndEachGoOpensItsDevicePage() {
        AppRun.returningUser("13900160101");
        AppRun.launchApp();
        RecyclerView list = deviceTab(AppRun.next(MainActivity.class));
        assertEquals("Smart tape ruler", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Measures the girth of each body part", ((TextView) list.getChildAt(1).findViewById(R.id.tv_remark)).getText().toString());
        ImageView picture = list.getChildAt(1).findViewById(R.id.img_logo);
        AppRun.idleUntil("the row's picture", () -> picture.getDrawable() != null);
        // Rows 0, 1 and 2 must open these pages, with devid 1, 2 and 3 respectively.
        Class<?>[] pages = {WeightRecordActivity.class, WaistActivity.class, CloudActivity.class};
        for (int i = 0; i < 3; i++) {
            Intent intent = tapGo(list, i);
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("devid", 0));
        }
        // The ruler row also passes its type.
        assertEquals("ruler", tapGo(list, 1).getStringExtra("type"));
    }

    @Test
    public void jumpCodeRuler1OpensTheRulerAndAnUnknownCodeNothing() {
        AppRun.returningUser("13900160102");
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        RecyclerView list = deviceTab(main);
        DeviceFragment tab = (DeviceFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get();
        // Gson parses the single-quoted JSON leniently; the three rows get ids 7, 8 and 9 with
        // their jump codes, after which row 0 must carry id 7.
        tab.getAllManageSuccess(new Gson().fromJson("{'code':200,'data':[{'id':7,'jumpCode':'ruler1'},"
                + "{'id':8,'jumpCode':'band'},{'id':9,'jumpCode':'cloud'}]}", GetAllManageBean.class));
        AppRun.idle(100);
        Intent ruler = tapGo(list, 0);
        assertEquals(WaistActivity.class.getName(), ruler.getComponent().getClassName());
        assertEquals("ruler1", ruler.getStringExtra("type"));
        assertEquals(7, ruler.getIntExtra("devid", 0));
        // The jump code 'band' starts no activity, so tapGo finds nothing and returns null.
        assertNull(tapGo(list, 1));
    }
}
