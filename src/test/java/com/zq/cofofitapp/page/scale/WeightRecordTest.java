/*
 * Drives the kitchen scale screen against a simulated PPScale. open reaches it from the device tab
 * or home's card and answers its permission request, later advances the main looper's clock for
 * the screen's delayed scan and retry, and weigh feeds a locked reading and waits for the record
 * line. Assertions read the screen's labels and, through saved, the records the stub backend
 * holds, so a reading that shows but is not saved fails.
 */
package com.zq.cofofitapp.page.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peng.ppscale.business.ble.PPScale;
import com.peng.ppscale.business.device.PPUnitType;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.choosefood.ChooseFood2Activity;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.model.WeightModel;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.model.SearchModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightRecordTest {

    @After
    public void tearDown() {
        // Puts the simulated scale back in reach in case a test left it out, before idling the
        // looper.
        PPScale.feedInReach(true);
        AppRun.idle(50);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the connection icon's drawable was created from, via Robolectric's
     * shadow, to tell the connecting, connected and disconnected icons apart.
     */
    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.img_connectstate)).getDrawable()).getCreatedFromResId();
    }

    /** Lets the screen's delayed work run: the scan 2 s after the prompt, the retry offer 5 s after it. */
    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<GetWeightRecordBean.DataBean> saved() {
        GetWeightRecordBean list = StubBackend.ok(cb -> new WeightModel().getWeightRecordList(cb));
        return list.getData();
    }

    /** A returning user opens the kitchen scale from the device tab (or home's card) and grants the prompt. */
    private static WeightRecordActivity open(String phone, boolean fromDeviceTab, boolean bluetoothOn) {
        AppRun.bluetooth(bluetoothOn);
        AppRun.returningUser(phone);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        if (fromDeviceTab) {
            main.findViewById(R.id.txt_3).performClick();
            RecyclerView list = main.findViewById(R.id.recycleview);
            AppRun.idleUntil("the device list", () -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.img_go).performClick();
        } else {
            main.findViewById(R.id.rl_foodscale).performClick();
        }
        WeightRecordActivity scale = AppRun.next(WeightRecordActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(scale).getLastRequestedPermission();
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every asked
        // permission is answered as granted.
        scale.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        return scale;
    }

    /**
     * Opens from home's card with Bluetooth on, advances 2 s, and waits until the screen holds a
     * nonzero bound product id.
     */
    private static WeightRecordActivity openBound(String phone) {
        WeightRecordActivity scale = open(phone, false, true);
        later(2);
        AppRun.idleUntil("the bind", () -> scale.userProductId != 0);
        return scale;
    }

    /** Feeds a locked reading and waits until the latest record reads {@code record}. */
    private static void weigh(WeightRecordActivity scale, double grams, PPUnitType unit, String record) {
        PPScale.feedWeight(grams, unit, true);
        AppRun.idleUntil("the record " + record, () -> record.equals(text(scale, R.id.tv_record)));
    }

    @Test
    public void deviceTabConnectsAndBindsTheScale() {
        WeightRecordActivity scale = open("13913001301", true, true);
        // Straight after the prompt the screen reads connecting with the refresh icon.
        assertEquals("connecting", text(scale, R.id.tv_connectstate));
        assertEquals(R.mipmap.refresh, icon(scale));
        later(2);
        AppRun.idleUntil("the bind", () -> scale.userProductId != 0);
        assertEquals("connected", text(scale, R.id.tv_connectstate));
        assertEquals(R.mipmap.img_connected, icon(scale));
        assertEquals(View.VISIBLE, scale.findViewById(R.id.tv_decribe).getVisibility());
        // The device tab's first row passes devid 1.
        assertEquals(1, scale.getIntent().getIntExtra("devid", 0));
        // A second bind request through WeightModel must return the same product id the screen
        // stored.
        BindDeviceResponseBean again = StubBackend.ok(cb -> new WeightModel().postDevice("CF:E8:00:00:00:01", "Kitchen Scale", 1, cb));
        assertEquals(again.getData(), scale.userProductId);
    }

    @Test
    public void lockedReadingShowsRiceNutrientsAndSavesTheRecord() {
        WeightRecordActivity scale = openBound("13913001302");
        AppRun.idleUntil("rice", () -> "Rice".equals(text(scale, R.id.tv_name)));
        // Before any reading the energy label shows the placeholder.
        assertEquals("一一", text(scale, R.id.tv_nengliang));
        weigh(scale, 150, PPUnitType.PPUnitG, "150.0g");
        assertEquals("150", text(scale, R.id.tv_weight));
        // Rice per 100 g scaled to 150 g: carbohydrate 77.9 × 1.5 = 116.85, shown as 116.9 g; fat
        // 0.8 gives 1.2 g; protein 7.4 gives 11.1 g; energy 519.0 kcal is 346 kcal × 1.5.
        assertEquals("77.9%/116.9g", text(scale, R.id.tv_tanshui));
        assertEquals("0.8%/1.2g", text(scale, R.id.tv_zhifang));
        assertEquals("7.4%/11.1g", text(scale, R.id.tv_danbaizhi));
        assertEquals("86.1%/519.0 kcal", text(scale, R.id.tv_nengliang));
        // The one saved record must carry the shown date, the 150.0 total and unit g.
        GetWeightRecordBean.DataBean record = saved().get(0);
        assertEquals(record.getRecordTime(), text(scale, R.id.tv_date));
        assertEquals(150.0, record.getTotal(), 0);
        assertEquals("g", record.getUnitResult());
    }

    @Test
    public void chosenFoodReplacesRice() {
        WeightRecordActivity scale = openBound("13913001303");
        weigh(scale, 200, PPUnitType.PPUnitG, "200.0g");
        ImageView picture = scale.findViewById(R.id.imgUrl);
        AppRun.idleUntil("the rice picture", () -> picture.getDrawable() != null);
        Drawable rice = picture.getDrawable();
        scale.findViewById(R.id.tv_choosefood).performClick();
        AppRun.idle(50);
        ShadowActivity.IntentForResult asked = shadowOf(scale).getNextStartedActivityForResult();
        assertEquals(ChooseFood2Activity.class.getName(), asked.intent.getComponent().getClassName());
        // Takes the first Apple result from the stub's search and hands its fields back as the
        // result extras the screen reads.
        SearchResponseBean found = StubBackend.ok(cb -> new SearchModel().search("Apple", 1, 10, cb));
        SearchResponseBean.DataBean.ListBean apple = found.getData().getList().get(0);
        shadowOf(scale).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("imgurl", apple.getImgUrl())
                .putExtra("value", apple.getName()).putExtra("energy", apple.getEnergy()).putExtra("foodid", apple.getId() + "")
                .putExtra("tanshui", apple.getCarbohydrate()).putExtra("danbaizhi", apple.getProtein()).putExtra("zhifang", apple.getFat()));
        assertEquals("Apple", text(scale, R.id.tv_name));
        // The 200 g reading stays and is recalculated for apple: 13.5 % gives 27.0 g carbohydrate,
        // 0.2 % gives 0.4 g, and 108.0 kcal is 54 kcal per 100 g × 2.
        assertEquals("13.5%/27.0g", text(scale, R.id.tv_tanshui));
        assertEquals("0.2%/0.4g", text(scale, R.id.tv_zhifang));
        assertEquals("0.2%/0.4g", text(scale, R.id.tv_danbaizhi));
        assertEquals("13.9%/108.0 kcal", text(scale, R.id.tv_nengliang));
        // The picture must change from the rice drawable and must not be the logo resource.
        AppRun.idleUntil("the apple picture", () -> picture.getDrawable() != null && picture.getDrawable() != rice);
        assertTrue(shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.logo);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void notConnectedOffersRetry() {
        WeightRecordActivity scale = open("13913001304", true, false);
        // With Bluetooth off the retry dialog appears once 5 s pass, while rice still loads.
        later(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(scale.getString(R.string.food_tip100), ((TextView) dialog.findViewById(R.id.tv_scale)).getText().toString());
        AppRun.idleUntil("rice", () -> "大米".equals(text(scale, R.id.tv_name)));
        dialog.findViewById(R.id.tv_tryagain).performClick();
        later(2);
        AppRun.idleUntil("connected", () -> "营养秤已连接".equals(text(scale, R.id.tv_connectstate)));
        assertTrue(!dialog.isShowing());

        // Taking the scale out of reach must flip the label and icon to disconnected; tapping the
        // icon then offers a new retry dialog.
        PPScale.feedInReach(false);
        AppRun.idleUntil("disconnected", () -> "营养秤已断开".equals(text(scale, R.id.tv_connectstate)));
        assertEquals(R.mipmap.img_disconnected, icon(scale));
        scale.findViewById(R.id.img_connectstate).performClick();
        AppRun.idle(50);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        // Back in reach, retry shows connecting at once and connected 2 s later.
        PPScale.feedInReach(true);
        again.findViewById(R.id.tv_tryagain).performClick();
        assertEquals("营养秤连接中", text(scale, R.id.tv_connectstate));
        later(2);
        AppRun.idleUntil("connected again", () -> "营养秤已连接".equals(text(scale, R.id.tv_connectstate)));
        assertEquals(R.mipmap.img_connected, icon(scale));
    }

    @Test
    public void otherUnitsAreShownAndSavedInTheirUnit() {
        WeightRecordActivity scale = openBound("13913001305");
        // 600 g in the lb-oz unit is recorded as 21.2 oz (600 ÷ 28.35 ≈ 21.16); energy stays per
        // gram, 346 × 6 = 2076 kcal.
        weigh(scale, 600, PPUnitType.PPUnitLBOZ, "21.2oz");
        assertEquals("21.2", text(scale, R.id.tv_weight));
        assertEquals("86.1%/2076.0 kcal", text(scale, R.id.tv_nengliang));
        // 150 g in ounces reads 5.29 oz with two decimals, and energy returns to 519 kcal.
        weigh(scale, 150, PPUnitType.PPUnitOZ, "5.29oz");
        assertEquals("5.29", text(scale, R.id.tv_weight));
        assertEquals("86.1%/519.0 kcal", text(scale, R.id.tv_nengliang));
        // Water is recorded in ml; a 150 g milk reading is recorded as 150.0g while the weight
        // label shows 146.
        weigh(scale, 250, PPUnitType.PPUnitMLWater, "250.0ml");
        assertEquals("250", text(scale, R.id.tv_weight));
        weigh(scale, 150, PPUnitType.PPUnitMLMilk, "150.0g");
        assertEquals("146", text(scale, R.id.tv_weight));
        // Each of the four locked readings saved one record.
        assertEquals(4, saved().size());
    }

    @Test
    public void zeroReadingShowsPlaceholdersAndSavesNothing() {
        WeightRecordActivity scale = openBound("13913001306");
        weigh(scale, 150, PPUnitType.PPUnitG, "150.0g");
        // A zero reading shows 0.00 and placeholder nutrients; the extra 200 ms idle gives any
        // save time to happen, and the count must stay at the first reading's one record.
        PPScale.feedWeight(0, PPUnitType.PPUnitOZ, true);
        AppRun.idleUntil("the zero reading", () -> "0.00".equals(text(scale, R.id.tv_weight)));
        AppRun.idle(200);
        assertEquals("一一", text(scale, R.id.tv_tanshui));
        assertEquals("一一", text(scale, R.id.tv_nengliang));
        assertEquals(1, saved().size());
    }
}
