/*
 * Tests the tape-ruler screen under Robolectric along two connection paths. From the device tab,
 * readings come through ICDeviceManager.feedRulerData. From the home card, a shadow Bluetooth
 * scan, a GATT connection and a notify characteristic carry raw frames. Each test launches the app
 * for a returning user with location and Bluetooth permissions granted, and keeps MainActivity and
 * WaistActivity in fields for the feed, frame and click helpers. Other tests seed records through
 * WaistModel and check the history list, the details chart, deletion, and the home and My-tab
 * cards.
 */
package com.zq.cofofitapp.page.waist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.icomon.icdevicemanager.ICDeviceManager;
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerUnit;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.customview.MyBarChart;
import com.zq.cofofitapp.page.home.HomeFragment;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.management.DeviceFragment;
import com.zq.cofofitapp.page.personinfo.MyFragment;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.model.WaistModel;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.utils.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WaistTest {
    /**
     * The service UUID whose characteristics the screen subscribes to; a device offering another
     * service leaves characteristicNotify null.
     */
    private static final String RULER_SERVICE = "0783b03e-8535-b5a0-7140-a304d2495cb7";
    /**
     * The seven size views in the order stable readings fill them; after the last one, selection
     * returns to the first.
     */
    private static final int[] PARTS = {R.id.tv_jian, R.id.tv_bi, R.id.tv_xiong, R.id.tv_yao, R.id.tv_tun, R.id.tv_datui, R.id.tv_xiaotui};
    private MainActivity main;
    private WaistActivity waist;
    /**
     * Set only on the Bluetooth path by openFromHome; frame needs both this and notify.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    @After
    public void tearDown() {
        AppRun.idle(50);
    }

    @Test
    public void connectsThroughTheSdkFromTheDeviceTabAndBinds() {
        openFromDeviceTab("13915000001");
        assertEquals(waist.getString(R.string.yaoweichiyilianjie), text(waist, R.id.tv_connectstate));
        assertEquals(R.mipmap.img_connected, shadowOf(((ImageView) waist.findViewById(R.id.img_connectstate)).getDrawable()).getCreatedFromResId());
        // Once connected, the screen binds the ruler to the user, which sets userProductId above
        // zero.
        AppRun.idleUntil("the bind", () -> waist.userProductId > 0);
    }

    @Test
    public void leavingBeforeTheRulerIsFoundStopsTheScan() {
        tapRulerOnDeviceTab("13915000009");
        // Destroys the screen while it is still scanning; afterwards it must not report a
        // connection and must not have bound anything.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(waist);
        AppRun.idle(300);
        assertNotEquals(waist.getString(R.string.yaoweichiyilianjie), text(waist, R.id.tv_connectstate));
        assertEquals(0, waist.userProductId);
    }

    @Test
    public void connectsThroughBluetoothFromHomeAndBinds() {
        openFromHome("13915000002", true, RULER_SERVICE);
        assertEquals(waist.getString(R.string.yaoweichiyilianjie), text(waist, R.id.tv_connectstate));
        AppRun.idleUntil("the bind", () -> waist.userProductId > 0);
        // On connection, the screen writes the enable-notification value to the notify
        // characteristic's descriptor.
        assertTrue(Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                notify.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")).getValue()));
    }

    @Test
    public void readingsFillTheSevenPartsInTurn() {
        openFromDeviceTab("13915000003");
        // A live (unstable) reading only updates the width display; no size view changes.
        feed(30.0, ICRulerUnit.ICRulerUnitCM, false);
        assertEquals("30.0", text(waist, R.id.tv_width));
        double[] sizes = {40.5, 28.0, 92.0, 71.5, 96.0, 55.0, 36.5};
        // Each stable reading fills PARTS[i] and moves the selection on, so the seventh returns it
        // to the first part and resets the width to 0.0.
        for (int i = 0; i < 7; i++) {
            feed(sizes[i], ICRulerUnit.ICRulerUnitCM, true);
            assertEquals(sizes[i] + "", text(waist, PARTS[i]));
        }
        assertEquals(waist.getString(R.string.jian), text(waist, R.id.tv_buwei));
        assertEquals("0.0", text(waist, R.id.tv_width));
        // a live reading within 0.2 of the last stable one is not shown
        feed(36.6, ICRulerUnit.ICRulerUnitCM, false);
        assertEquals("0.0", text(waist, R.id.tv_width));

        click(R.id.rl_yao);
        assertEquals(waist.getString(R.string.yao), text(waist, R.id.tv_buwei));
        // After a part is chosen by tap, the record button stays disabled until a live reading
        // arrives.
        assertFalse(waist.findViewById(R.id.tv_jilu).isEnabled());
        feed(80.0, ICRulerUnit.ICRulerUnitCM, false);
        assertEquals("80.0", text(waist, R.id.tv_width));
        // Recording stores the live 80.0 into the waist view and moves the selection on to the
        // hips.
        click(R.id.tv_jilu);
        assertEquals("80.0", text(waist, R.id.tv_yao));
        assertEquals(waist.getString(R.string.tun), text(waist, R.id.tv_buwei));

        // A stable inch reading switches the unit label and stores the number unchanged, 38.0.
        feed(38.0, ICRulerUnit.ICRulerUnitInch, true);
        assertEquals("inch", text(waist, R.id.tv_unit));
        assertEquals("38.0", text(waist, R.id.tv_tun));
    }

    @Test
    public void bluetoothFramesAreDecoded() {
        openFromHome("13915000004", true, RULER_SERVICE);
        // Digits 0,3,0,0 read as hundreds, tens, ones and tenths give 30.0; 'P' marks it live and
        // 'M' gives cm.
        frame("0300", 'P', 'M');
        assertEquals("30.0", text(waist, R.id.tv_width));
        assertEquals("cm", text(waist, R.id.tv_unit));
        // 'S' marks a stable reading: 0,7,2,5 gives 72.5, which goes into the first part, and the
        // selection moves to the arm.
        frame("0725", 'S', 'M');
        assertEquals("72.5", text(waist, R.id.tv_jian));
        assertEquals(waist.getString(R.string.bi), text(waist, R.id.tv_buwei));
        // 'I' switches the unit to inch; 0,1,2,1 gives 12.1 for the arm.
        frame("0121", 'S', 'I');
        assertEquals("12.1", text(waist, R.id.tv_bi));
        assertEquals("inch", text(waist, R.id.tv_unit));
    }

    @Test
    public void scanStartsOnceTheScreenHasSwitchedBluetoothOn() {
        // With Bluetooth off, the screen starts scanning only after the STATE_ON broadcast that
        // openFromHome sends; frames then decode as usual.
        openFromHome("13915000010", false, RULER_SERVICE);
        frame("0300", 'P', 'M');
        assertEquals("30.0", text(waist, R.id.tv_width));
    }

    @Test
    public void aHealthDeviceWithoutTheRulerServiceSubscribesToNothing() {
        // The device's only service has a different UUID, so no characteristic is picked for
        // notifications.
        openFromHome("13915000011", true, "0000180f-0000-1000-8000-00805f9b34fb");
        assertNull(waist.characteristicNotify);
    }

    @Test
    public void savedSetOpensTheHistoryAndReachesHomeAndMy() {
        openFromDeviceTab("13915000005");
        // Save stays disabled until sizes have been taken.
        assertFalse(waist.findViewById(R.id.tv_save).isEnabled());
        // Fills the first five parts in order: shoulder 40, arm 28, chest 92, waist 70, hips 95.
        for (double size : new double[]{40.0, 28.0, 92.0, 70.0, 95.0}) {
            feed(size, ICRulerUnit.ICRulerUnitCM, true);
        }
        // a screen lock keeps the unsaved sizes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(waist);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(waist);
        assertEquals("70.0", text(waist, R.id.tv_yao));
        assertTrue(waist.findViewById(R.id.tv_save).isEnabled());
        // Saving shows the success toast and opens the history, where the one saved row appears
        // after loading.
        click(R.id.tv_save);
        WaistRecordActivity history = AppRun.next(WaistRecordActivity.class);
        assertEquals(waist.getString(R.string.baocunchenggong), ShadowToast.getTextOfLatestToast());
        AppRun.idleUntil("the saved row", () -> rows(history).getChildCount() == 1);
        assertEquals("70.0cm", text(rows(history).getChildAt(0), R.id.tv_yaowei));
        // The back end holds the hips size 95.0 as fed.
        assertEquals(95.0, records().get(0).getButtocksSize(), 0);
        // Resuming after the save shows the waist as "- - -", so the sizes were cleared once
        // saved.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(waist);
        assertEquals("- - -", text(waist, R.id.tv_yao));

        // Resuming the main screen refreshes the home card and the My-tab chart, whose first bar
        // holds the saved waist of 70.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        View home = fragment(HomeFragment.class).getView();
        AppRun.idleUntil("home's waist card", () -> "70.0cm".equals(text(home, R.id.tv_yaowei)));
        MyBarChart chart = fragment(MyFragment.class).getView().findViewById(R.id.chart1);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(70f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
    }

    @Test
    public void historyFromTheMyTabShowsEachRecordWithItsRatio() {
        // Rows are listed newest first; the ratio is waist over hips, so 70/95 = 0.7368 shows as
        // 0.74, and a hips size of 0 shows 0.00.
        WaistRecordActivity history = openHistory("13915000006", record("2024-03-01 08:00:00", 70, 95), record("2024-03-02 08:00:00", 68, 0));
        AppRun.idleUntil("two rows", () -> rows(history).getChildCount() == 2);
        View newest = rows(history).getChildAt(0), older = rows(history).getChildAt(1);
        assertEquals("2024-03-02 08:00:00", text(newest, R.id.tv_date));
        assertEquals("0.00", text(newest, R.id.tv_yaotunbi));
        assertEquals("0.74", text(older, R.id.tv_yaotunbi));
        // Chest is 90 because record() fixes it for every saved record.
        assertEquals("90.0cm", text(older, R.id.tv_xiongwei));
        assertEquals("70.0cm", text(older, R.id.tv_yaowei));
        assertEquals("95.0cm", text(older, R.id.tv_tunwei));
    }

    @Test
    public void detailsShowTheSevenValuesAndATrendPerPart() {
        WaistRecordActivity history = openHistory("13915000007", record("2024-03-01 08:00:00", 72, 96), record(DataUtil.getTodayStr2(), 70, 95));
        AppRun.idleUntil("two rows", () -> rows(history).getChildCount() == 2);
        // Opens the details of the second row, which holds the older record with waist 72 and hips
        // 96.
        rows(history).getChildAt(1).findViewById(R.id.img_searchmore).performClick();
        RecordDetailsActivity details = AppRun.next(RecordDetailsActivity.class);
        String[] values = {"40.0", "28.0", "90.0", "72.0", "96.0", "55.0", "36.0"};
        for (int i = 0; i < 7; i++) {
            assertEquals(values[i], text(details, PARTS[i]));
        }
        details.findViewById(R.id.rl_yao).performClick();
        AppRun.idle(50);
        assertEquals(details.getString(R.string.yao) + "(" + details.getString(R.string.qushi) + ")", text(details, R.id.tv_trend));
        MyBarChart chart = details.findViewById(R.id.chart);
        // The waist trend's x-axis value 0 formats as 70.0, the waist of the record dated today.
        assertEquals("70.0", chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));
        assertEquals(Color.parseColor("#30CBA5"), chart.getData().getDataSetByIndex(0).getColor(0));
        assertEquals(Color.parseColor("#C7EBE3"), chart.getData().getDataSetByIndex(0).getColor(1));
    }

    @Test
    public void longPressDeletesARecordFromTheListAndTheBackEnd() {
        WaistRecordActivity history = openHistory("13915000008", record("2024-03-01 08:00:00", 70, 95));
        AppRun.idleUntil("the row", () -> rows(history).getChildCount() == 1);
        // A long press deletes the only record; the list then shows its no-data view and the back
        // end holds no records.
        rows(history).getChildAt(0).performLongClick();
        AppRun.idleUntil("the no-data view", () -> history.findViewById(R.id.ly_nodata).getVisibility() == View.VISIBLE);
        assertEquals(history.getString(R.string.jilushanchuchenggong), ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
    }

    /**
     * Grants location and Bluetooth permissions before launching, signs in as a returning user,
     * and runs AppRun.answerPermissions on the main screen it opens.
     */
    private void launch(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        AppRun.returningUser(phone);
        AppRun.launchApp();
        main = AppRun.next(MainActivity.class);
        AppRun.answerPermissions(main);
    }

    private void openFromDeviceTab(String phone) {
        tapRulerOnDeviceTab(phone);
        // Waits until the screen shows its connected text, which on this path comes from the SDK
        // connection.
        AppRun.idleUntil("connected", () -> waist.getString(R.string.yaoweichiyilianjie).equals(text(waist, R.id.tv_connectstate)));
    }

    /**
     * Switches to the device tab and waits for rows, then taps the go icon of every row named
     * "Smart tape ruler". It returns as soon as the ruler screen opens, without waiting for a
     * connection, which the early-leave test needs.
     */
    private void tapRulerOnDeviceTab(String phone) {
        launch(phone);
        main.findViewById(R.id.txt_3).performClick();
        AppRun.idle(50);
        RecyclerView list = fragment(DeviceFragment.class).getView().findViewById(R.id.recycleview);
        AppRun.idleUntil("the device list", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Smart tape ruler".equals(text(list.getChildAt(i), R.id.tv_name))) {
                list.getChildAt(i).findViewById(R.id.img_go).performClick();
            }
        }
        waist = AppRun.next(WaistActivity.class);
        AppRun.answerPermissions(waist);
    }

    /** Opens the ruler from home with Bluetooth on or off; the device offers the given service. */
    private void openFromHome(String phone, boolean bluetoothOn, String serviceUuid) {
        launch(phone);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter's state is set before the screen opens, so the screen sees Bluetooth on or
        // off from the start.
        shadowOf(adapter).setEnabled(bluetoothOn);
        fragment(HomeFragment.class).getView().findViewById(R.id.rl_yaoweichi).performClick();
        waist = AppRun.next(WaistActivity.class);
        AppRun.answerPermissions(waist);
        if (!bluetoothOn) {  // the screen switched it on; the system says so
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
            AppRun.idle(50);
        }
        BluetoothDevice ruler = adapter.getRemoteDevice("C8:B2:1E:00:00:02");
        shadowOf(ruler).setName("Health Ruler");
        // two advertisements reach the screen before its scan stops: one connection
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        scan.onLeScan(ruler, -60, new byte[0]);
        scan.onLeScan(ruler, -60, new byte[0]);
        assertEquals(1, shadowOf(ruler).getBluetoothGatts().size());
        gatt = shadowOf(ruler).getBluetoothGatts().get(0);
        // Builds a primary service with the requested UUID, holding a notify characteristic with
        // its descriptor, and makes it discoverable on the GATT before reporting the connection.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(serviceUuid),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(ruler.getAddress());
        AppRun.idleUntil("connected", () -> waist.getString(R.string.yaoweichiyilianjie).equals(text(waist, R.id.tv_connectstate)));
    }

    /** A ruler frame: four ASCII digits (hundreds, tens, ones, tenths), a spare byte, the stable/live flag and the unit. */
    private void frame(String digits, char flag, char unit) {
        // Seven ASCII bytes in the layout documented above, for example "0725" + NUL + 'S' + 'M'.
        byte[] value = (digits + "\0" + flag + unit).getBytes();
        notify.setValue(value);
        // The value is set on the characteristic and also passed to the callback, so either way of
        // reading it gives the frame.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, value);
        AppRun.idle(30);
    }

    private void feed(double distance, ICRulerUnit unit, boolean stable) {
        // Pushes a reading into the device SDK as if the ruler had sent it, then idles 30 ms so
        // the screen updates.
        ICDeviceManager.feedRulerData(distance, unit, stable);
        AppRun.idle(30);
    }

    private void click(int id) {
        waist.findViewById(id).performClick();
        AppRun.idle(50);
    }

    /** Saves the records through the app's model, then opens the history from the My tab's waist chart. */
    private WaistRecordActivity openHistory(String phone, SaveRulerRecordRequestBean... beans) {
        // Signs in first so the saved records belong to this phone's user, which launch then signs
        // in as again.
        StubBackend.signIn(phone);
        for (SaveRulerRecordRequestBean bean : beans) {
            StubBackend.ok(cb -> new WaistModel().saveRulerRecord(bean, cb));
        }
        launch(phone);
        main.findViewById(R.id.txt_2).performClick();
        AppRun.idle(50);
        View chart = fragment(MyFragment.class).getView().findViewById(R.id.chart1);
        // The waist chart becomes visible only once records have loaded, so it cannot be tapped
        // before then.
        AppRun.idleUntil("the waist chart", () -> chart.getVisibility() == View.VISIBLE);
        chart.performClick();
        return AppRun.next(WaistRecordActivity.class);
    }

    /**
     * Every size except waist and hips is fixed: shoulder 40, arm 28, chest 90, thigh 55, lower
     * leg 36, with unit 1.
     */
    private static SaveRulerRecordRequestBean record(String time, double waist, double hips) {
        SaveRulerRecordRequestBean bean = new SaveRulerRecordRequestBean();
        bean.setRecordTime(time);
        bean.setShoulderSize(40);
        bean.setArmSize(28);
        bean.setChestSize(90);
        bean.setWaistSize(waist);
        bean.setButtocksSize(hips);
        bean.setThighSize(55);
        bean.setLowerLegSize(36);
        bean.setUnit(1);
        return bean;
    }

    /** The user's records on the back end, asked without idling the main looper (home's clouds never stop). */
    private static List<GetRulerRecordResponseBean.DataBean> records() {
        // Blocks on the first emission of the records request and returns its data list.
        return RetrofitApiManager.getInstence().getService().getrulerrecords().toBlocking().first().getData();
    }

    private static RecyclerView rows(WaistRecordActivity history) {
        return history.findViewById(R.id.recycleview);
    }

    /**
     * Returns the first fragment of the given type in the main screen's fragment manager; if there
     * is none, it throws an AssertionError naming the type, which fails the test.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(Object parent, int id) {
        // Accepts either an Activity or a View as the parent; any other type fails with a
        // ClassCastException.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
