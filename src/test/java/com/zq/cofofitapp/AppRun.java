package com.zq.cofofitapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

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
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(type.getName())) {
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
        SharePreferenceUtil.saveYinsi("yinsi");
        SharePreferenceUtil.saveSplashRaw("splash");
        SharePreferenceUtil.saveUserName(phone);
        SharePreferenceUtil.savePassword(Md5Util.stringToMD5(phone + HttpConstant.sign));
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
