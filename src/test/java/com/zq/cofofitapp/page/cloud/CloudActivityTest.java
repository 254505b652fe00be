/*
 * Exercises CloudActivity, the body-composition scale screen, against Robolectric's Bluetooth
 * shadows and the stub back end. open signs a user in, reaches the screen from the device tab and
 * grants its permissions. connect answers the screen's LE scan with one device, offers a GATT
 * service with an indicating characteristic and waits for the device to be bound. frame then
 * pushes raw measurement indications through the screen's own GATT callback. Tests check the
 * screen's text and, through records, what the back end saved.
 */
package com.zq.cofofitapp.page.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.retrofit.HttpConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The body-composition scale screen; the test plays the scale over the host's Bluetooth LE stack. */
@RunWith(RobolectricTestRunner.class)
public class CloudActivityTest {

    @After
    public void tearDown() {
        // Runs whatever the last step posted to the main looper.
        AppRun.idle(50);
    }

    @Test
    public void connectsBindsAndSubscribes() {
        CloudActivity cloud = open("13900140001");
        BluetoothGattCharacteristic ch = connect(cloud);
        assertEquals(cloud.getString(R.string.tizhichengyilianjie), cloud.tvConnectstate.getText().toString());
        // The connected icon is identified by the resource it was created from.
        assertEquals(R.mipmap.img_connected, shadowOf(cloud.imgConnectstate.getDrawable()).getCreatedFromResId());
        // cloud_macname holds the advertised name of the connected scale.
        assertEquals("Chipsea-BLE", cloud.cloud_macname);
        // Subscribing writes the indication value to the characteristic's 2902 descriptor; the
        // shadow records the last bytes written.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE,
                shadowOf(cloud.mBluetoothGatt).getLatestWrittenBytes());
        assertEquals(ch, cloud.characteristicRead);
    }

    @Test
    public void oneWeighingIsAnalysedSavedAndShownOnce() throws Exception {
        CloudActivity cloud = open("13900140002");
        BluetoothGattCharacteristic ch = connect(cloud);
        // Dialogs shown before the weighing are left out of the later all-closed check.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // the reading settles over several frames, then repeats
        for (int w : new int[]{7010, 7180, 7250, 7250, 7250}) {
            // Each frame carries an impedance of 500 Ω; 7250 stands for 72.50 kg.
            frame(cloud, ch, w, 500);
            AppRun.idle(100);
        }
        assertEquals("72.5kg", cloud.tvWeight.getText().toString());
        // 72.5 kg is also shown as 145.0 in 斤 (×2) and 159.5 in 磅 (×2.2).
        assertEquals("145.0斤/159.5磅", cloud.tvUnit.getText().toString());
        AppRun.idleUntil("the record shown", () -> "72.5".equals(cloud.tvWeightNew.getText().toString()));
        // The extra time lets any save caused by the repeated 7250 frames reach the back end
        // before the records are counted.
        AppRun.idle(300);
        JsonArray saved = records();
        assertEquals(1, saved.size());
        // Every dialog opened during the weighing has been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertFalse(d.isShowing());
        }
        assertEquals(0xFFC68A68, ((ColorDrawable) cloud.scrollview.getBackground()).getColor());
        // The saved record carries the raw weight and impedance, plus each value of the screen's
        // bodyJ analysis.
        JsonObject r = saved.get(0).getAsJsonObject();
        assertEquals(72.5, r.get("weight").getAsDouble(), 0);
        assertEquals(159.5, r.get("weightB").getAsDouble(), 1e-9);
        assertEquals(500, r.get("impedance").getAsInt());
        assertEquals(cloud.userProductId, r.get("userDeviceId").getAsInt());
        assertEquals(cloud.bodyJ.getBMI(), r.get("bmi").getAsDouble(), 0);
        assertEquals(cloud.bodyJ.getBFR(), r.get("bfr").getAsInt());
        assertEquals(cloud.bodyJ.getSLM(), r.get("slm").getAsInt());
        assertEquals(cloud.bodyJ.getBWR(), r.get("bwr").getAsInt());
        assertEquals(cloud.bodyJ.getBPR(), r.get("bpr").getAsInt());
        assertEquals(cloud.bodyJ.getBMC(), r.get("bmc").getAsInt());
        assertEquals(cloud.bodyJ.getBMR(), r.get("bmr").getAsInt());
        assertEquals(cloud.bodyJ.getVFR(), r.get("vfr").getAsInt());
        assertEquals(cloud.bodyJ.getSBW(), r.get("sbw").getAsInt());
        assertEquals(cloud.bodyJ.getPhyAge(), r.get("phyAge").getAsInt());
        assertEquals(cloud.bodyJ.getSCORE(), r.get("score").getAsInt());
        assertEquals("-2.5KG", cloud.tvGoal.getText().toString());
        // 72.5 / 1.75² ≈ 23.7, and the manual test's 68.5 / 1.75² ≈ 22.4, so both shown BMIs agree
        // with a height of 1.75 m.
        assertEquals("23.7", cloud.tvBmiNew.getText().toString());
        assertEquals(cloud.getString(R.string.biaozhun), cloud.tvBmiBiaoqian.getText().toString());
        assertEquals(cloud.bodyJ.getBMR() + "Kcal", cloud.tvJichudaixie.getText().toString());
        // With no earlier record, there is nothing to compare against.
        assertEquals(cloud.getString(R.string.duibishangci) + cloud.getString(R.string.wuduibi),
                cloud.tvDuibishangci.getText().toString());

        // the next weighings, heavier then lighter: the change and the BMI level follow
        Object[][] next = {{8500, "85.0", "12.5KG", R.string.shangshengle, R.string.piangao},
                {5500, "55.0", "30.0KG", R.string.xiajiangle, R.string.piandi}};
        // 85.0 − 72.5 = 12.5 and 85.0 − 55.0 = 30.0: tvWeightOld shows the size of the change from
        // the previous weighing, and tvDuibishangci shows its direction.
        for (Object[] n : next) {
            frame(cloud, ch, (Integer) n[0], 480);
            AppRun.idleUntil("the change", () -> n[1].equals(cloud.tvWeightNew.getText().toString()));
            assertEquals(n[2], cloud.tvWeightOld.getText().toString());
            assertEquals(cloud.getString(R.string.duibishangci) + cloud.getString((Integer) n[3]),
                    cloud.tvDuibishangci.getText().toString());
            assertEquals(cloud.getString((Integer) n[4]), cloud.tvBmiBiaoqian.getText().toString());
        }
        AppRun.idle(300);
        // One record is saved per settled weighing, three in all.
        assertEquals(3, records().size());
    }

    @Test
    public void refusedReadingsShowTheirToastAndSaveNothing() throws Exception {
        CloudActivity cloud = open("13900140003");
        BluetoothGattCharacteristic ch = connect(cloud);
        // Each pair is weight ×100 and impedance: 72.50 kg at 150 Ω, 72.60 kg at 1800 Ω, and 8.00
        // kg at 500 Ω. Each is refused with the toast at the same index.
        int[][] frames = {{7250, 150}, {7260, 1800}, {800, 500}};
        int[] toasts = {R.string.zukangxianzhi2, R.string.zukangxianzhi, R.string.tizhongxianzhi2};
        for (int i = 0; i < frames.length; i++) {
            frame(cloud, ch, frames[i][0], frames[i][1]);
            String toast = cloud.getString(toasts[i]);
            AppRun.idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        AppRun.idle(300);
        // None of the refused readings reached the back end.
        assertEquals(0, records().size());
    }

    @Test
    public void manualEntryIsSavedWithItsBmiAndShown() throws Exception {
        CloudActivity cloud = open("13900140004");
        cloud.imgUpdateweight.performClick();
        AppRun.idle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_weight)).setText("68.5");
        dialog.findViewById(R.id.tv_commit).performClick();
        AppRun.idleUntil("the entry shown", () -> "68.5".equals(cloud.tvWeightNew.getText().toString()));
        assertEquals("22.4", cloud.tvBmiNew.getText().toString());
        JsonObject r = records().get(0).getAsJsonObject();
        // The saved bmi is the shown BMI ×100, so 22.4 becomes 2240.
        assertEquals(2240, r.get("bmi").getAsDouble(), 1e-9);
        // weightB is 68.5 × 2.2 = 150.7.
        assertEquals(150.7, r.get("weightB").getAsDouble(), 1e-9);
        // For an entry made without the scale, impedance, bfr and bmr add up to zero.
        assertEquals(0, r.get("bfr").getAsInt() + r.get("impedance").getAsInt() + r.get("bmr").getAsInt());
    }

    @Test
    public void scanStartsOnceTheScreenHasSwitchedBluetoothOn() {
        // With the adapter off at opening, no scan runs until the screen hears the adapter turn
        // on.
        CloudActivity cloud = open("13900140005", false);
        // The STATE_ON broadcast is what starts the scan; connect depends on the scan callback
        // that this registers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        AppRun.idle(50);
        connect(cloud);
        assertEquals(cloud.getString(R.string.tizhichengyilianjie), cloud.tvConnectstate.getText().toString());
    }

    @Test
    public void aScaleWithoutTheBodyCompositionServiceSubscribesToNothing() {
        CloudActivity cloud = open("13900140006");
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:14:02");
        shadowOf(scale).setName("Chipsea-BLE");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(scale, -60, new byte[0]);
        // Offers only service 180f, not the 181b body-composition service.
        shadowOf(cloud.mBluetoothGatt).addDiscoverableService(new BluetoothGattService(uuid("180f"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(cloud.mBluetoothGatt).notifyConnection(scale.getAddress());
        // The device is still bound; only the subscription is skipped.
        AppRun.idleUntil("the bind", () -> cloud.userProductId != 0);
        assertNull(cloud.characteristicRead);
    }

    private static CloudActivity open(String phone) {
        return open(phone, true);
    }

    /** Signs a returning user in, opens the device tab's body scale and grants what it asks for. */
    private static CloudActivity open(String phone, boolean bluetoothOn) {
        // The adapter state is set before launch, so the screen finds Bluetooth on or off when it
        // opens.
        AppRun.bluetooth(bluetoothOn);
        AppRun.returningUser(phone);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        main.findViewById(R.id.txt_3).performClick();
        AppRun.idle(50);
        RecyclerView rows = main.findViewById(R.id.recycleview);
        // The device tab lists three devices; only the row named Body-fat scale is opened.
        AppRun.idleUntil("the device list", () -> rows.getChildCount() == 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Body-fat scale".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.img_go).performClick();
            }
        }
        CloudActivity cloud = AppRun.next(CloudActivity.class);
        // Dismisses the dialog the screen shows on opening, using its cancel button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(cloud).getLastRequestedPermission();
        // All-zero grant results mean every requested permission is granted.
        cloud.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // A non-empty date means the user's earlier records have loaded.
        AppRun.idleUntil("the records", () -> cloud.tvDateNew.getText().length() > 0);
        return cloud;
    }

    /** The scale advertises, accepts the connection and offers its body-composition service. */
    private static BluetoothGattCharacteristic connect(CloudActivity cloud) {
        BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:B2:1E:00:14:01");
        shadowOf(scale).setName("Chipsea-BLE");
        // two advertisements reach the screen before its scan stops: one connection
        BluetoothAdapter.LeScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback();
        scan.onLeScan(scale, -60, new byte[0]);
        scan.onLeScan(scale, -60, new byte[0]);
        // The screen connects once even though it saw the scale twice.
        assertEquals(1, shadowOf(scale).getBluetoothGatts().size());
        // 181b, 2a9c and 2902 are the standard Body Composition service, Body Composition
        // Measurement characteristic and Client Characteristic Configuration descriptor.
        BluetoothGattService service = new BluetoothGattService(uuid("181b"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid("2a9c"),
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        ch.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ch);
        ShadowBluetoothGatt gatt = shadowOf(cloud.mBluetoothGatt);
        gatt.addDiscoverableService(service);
        // Lets the shadow accept the screen's call to enable notifications for this
        // characteristic.
        gatt.allowCharacteristicNotification(ch);
        // Reports the connection, after which the screen discovers services and binds the device.
        gatt.notifyConnection(scale.getAddress());
        AppRun.idleUntil("the bind", () -> cloud.userProductId != 0);
        return ch;
    }

    /** One indication: impedance in bytes 9–10 and weight ×100 in bytes 13–14, little-endian. */
    private static void frame(CloudActivity cloud, BluetoothGattCharacteristic ch, int weight100, int ohms) {
        // Seventeen bytes, with every other byte left at zero; for example, 7250 and 500 Ω give
        // f[13]=0x52, f[14]=0x1C, f[9]=0xF4 and f[10]=0x01.
        byte[] f = new byte[17];
        f[9] = (byte) ohms;
        f[10] = (byte) (ohms >> 8);
        f[13] = (byte) weight100;
        f[14] = (byte) (weight100 >> 8);
        ch.setValue(f);
        // Delivers the frame through the screen's own GATT callback, as the scale's indication
        // would arrive.
        shadowOf(cloud.mBluetoothGatt).getGattCallback().onCharacteristicChanged(cloud.mBluetoothGatt, ch);
    }

    private static UUID uuid(String short16) {
        // Expands a 16-bit id onto the Bluetooth base UUID, so 181b becomes
        // 0000181b-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }

    /** The body-scale records the back end holds for the signed-in user. */
    private static JsonArray records() throws Exception {
        // Reads the list with a plain HTTP GET using the app's base URL and current token, without
        // going through the screen.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpConstant.baseurl + "cloud/scale/list").openConnection();
        c.setRequestProperty("x-token", HttpConstant.token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // The records are the response's data array.
            return new Gson().fromJson(in, JsonObject.class).getAsJsonArray("data");
        }
    }
}
