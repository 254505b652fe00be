package com.zq.cofofitapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceRequestBean;
import com.zq.cofofitapp.page.choosedevice.model.ChooseDeviceModel;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.choosefood.model.ChooseFoodModel;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.model.CloudModel;
import com.zq.cofofitapp.page.home.model.HomeModel;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.model.StepModel;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.Md5Util;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.shawnlin.numberpicker.NumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Runs the app in tests as its host would: launches the launcher activity, starts each activity
 * that the app asks for, and lets the paused main looper run until a result shows.
 */
public class AppRun {

    /** Idles the main looper until the condition holds (10 s deadline). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle(10);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Idles the main looper for about the given time (for delayed posts such as the splash's 500 ms). */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Launches the manifest's launcher activity; the host's media player plays the 0.5 s splash clip. */
    public static Activity launchApp() {
        StubBackend.server();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /**
     * Creates, starts and resumes the activity an intent names. Frames are drawn only as the clock
     * advances (idle/idleUntil), so a screen with endless animations does not keep the looper busy.
     */
    public static Activity start(Intent intent) {
        ShadowChoreographer.setPaused(true);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity of the given class and starts it, as the host would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        idleUntil(type.getSimpleName() + " to be started", () -> {
            Intent intent = started[0] != null ? null : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return type.cast(start(started[0]));
    }

    /**
     * A returning user: signed up on the stub with the onboarding info and target saved, and the
     * sign-in saved on the device as LoginStep2Activity saves it, so the next start signs in by itself.
     */
    public static void returningUser(String phone) {
        StubBackend.signIn(phone);
        onboard();
        SharePreferenceUtil.saveYinsi("yinsi");
        SharePreferenceUtil.saveSplashRaw("splash");
        SharePreferenceUtil.saveUserName(phone);
        SharePreferenceUtil.savePassword(Md5Util.stringToMD5(phone + HttpConstant.sign));
    }

    /** Pulls a refresh layout up, as the user asks for the next page. */
    public static void pullUp(android.view.View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Taps a view and lets 100 ms of the app's time pass, so ButterKnife takes the next tap. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** A fresh install: launches the app, agrees to the privacy dialog and returns the register screen. */
    public static com.zq.cofofitapp.page.login.RegisterActivity toRegister() {
        launchApp();
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.zq.cofofitapp.R.id.tv_agree));
        return next(com.zq.cofofitapp.page.login.RegisterActivity.class);
    }

    /** Saves the signed-in user's onboarding info and target on the stub, as the onboarding steps do. */
    public static void onboard() {
        PostInfoRequestBean info = new PostInfoRequestBean();
        info.setSex("男");
        info.setBirthday("1990年5月20日");
        info.setHeight(175);
        info.setWeight(75.0);
        StubBackend.ok(cb -> new StepModel().postInfo(info, cb));
        PostPlanRequestBean plan = new PostPlanRequestBean();
        plan.setWeight(70);
        plan.setTarget("减脂");
        plan.setEnTarget("Reduce fat");
        StubBackend.ok(cb -> new StepModel().postPlan(plan, cb));
    }

    /** The signed-in user eats now: each pair is a catalogue food id and grams (one intake record). */
    public static void eat(int... foodAndGrams) {
        java.util.List<ChooseFoodRequestBean.EnergyListBean> foods = new java.util.ArrayList<>();
        for (int i = 0; i < foodAndGrams.length; i += 2) {
            ChooseFoodRequestBean.EnergyListBean food = new ChooseFoodRequestBean.EnergyListBean();
            food.setFoodsId(foodAndGrams[i]);
            food.setHeft(foodAndGrams[i + 1]);
            foods.add(food);
        }
        ChooseFoodRequestBean bean = new ChooseFoodRequestBean();
        bean.setInEnergyTime(System.currentTimeMillis());
        bean.setInEnergyList(foods);
        StubBackend.ok(cb -> new ChooseFoodModel().foodchoose(bean, cb));
    }

    /** The signed-in user exercises now on a catalogue device for some minutes. */
    public static void exercise(int deviceId, int minutes) {
        ChooseDeviceRequestBean bean = new ChooseDeviceRequestBean();
        bean.setSportId(deviceId);
        bean.setRecordTime(System.currentTimeMillis());
        bean.setDuration(minutes);
        StubBackend.ok(cb -> new ChooseDeviceModel().chooseDeviceCommit(bean, cb));
    }

    /** The signed-in user weighs on the body scale now (bmi, muscle and fat times 100, as the scale sends them). */
    public static void weigh(double kg, double bmi, int slm, int bfr) {
        weigh(kg, bmi, slm, bfr, 0);
    }

    public static void weigh(double kg, double bmi, int slm, int bfr, int bmr) {
        SaveCloudRecordRequestBean bean = new SaveCloudRecordRequestBean();
        bean.setBmr((short) bmr);
        bean.setWeight(kg);
        bean.setBmi(bmi);
        bean.setSlm((short) slm);
        bean.setBfr((short) bfr);
        StubBackend.ok(cb -> new HomeModel().commitWeight(bean, cb));
    }

    /** Grants the Bluetooth scale screens' permissions and switches the adapter on or off. */
    public static void bluetooth(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    /** Answers the activity's last permission request as the system would, with what the app now holds. */
    public static void answerPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A body-scale record of the signed-in user, as the scale screen saves one (×100 where the algorithm gives ×100). */
    public static void bodyScaleRecord(double weight) {
        SaveCloudRecordRequestBean b = new SaveCloudRecordRequestBean();
        b.setWeight(weight);
        b.setWeightB(weight * 2.2);
        b.setImpedance(500);
        b.setBmi(2367.0);
        b.setBfr((short) 2134);
        b.setSlm((short) 7000);
        b.setBwr((short) 5700);
        b.setBpr((short) 1480);
        b.setBmc((short) 300);
        b.setBmr((short) 1650);
        b.setVfr((short) 8);
        b.setSbw((short) 6738);
        b.setPhyAge((byte) 36);
        b.setScore((byte) 90);
        b.setId(1);
        StubBackend.ok(cb -> new CloudModel().saveCloudRecord(b, cb));
    }

    /** Turns a wheel to a value as a finger drag does, a row at a time. */
    public static void turn(NumberPicker wheel, int value) {
        idleUntil("the wheel to be laid out", () -> wheel.getHeight() > 0);
        for (int i = 0; wheel.getValue() != value && i < 1000; i++) {
            wheel.scrollBy(0, (wheel.getValue() < value ? -1 : 1) * wheel.getHeight() / 3);
        }
        assertTrue("wheel at " + value, wheel.getValue() == value);
    }

    /** The text of the latest toast, plain or ToastWithImg's. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.tv)).getText().toString();
    }
}
