/*
 * Drives one cold start and reports the screen it ends on. main starts the stub server, passes its
 * address to the test through a system property, runs the single test and exits with its result.
 * The test then advances the main looper for three seconds of wall time, building each activity
 * the app starts, so the last one started is printed and captured, with any showing dialog drawn
 * dimmed over it at its gravity.
 */
package com.zq.cofofitapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zq.cofofitapp.retrofit.HttpConstant;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.backend.StubServer;

/**
 * The app's start: runs the stub back end, then does the host's part under Robolectric — creates
 * MyApplication, launches the manifest's launcher activity (and the activities it starts), lets
 * the main looper run, prints the activity and any dialog with their visible texts, and writes a
 * screenshot PNG. No clicks, no assertions.
 * Run: mvn -q test-compile exec:java@start [-Dstart.png=start.png] [-Dstart.qualifiers=zh-rCN]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    public static void main(String[] args) {
        StubServer server = StubServer.start(0);
        // A system property is visible to the whole JVM, so the test reads the URL even though
        // Robolectric loads app and test classes in its own class loader.
        System.setProperty("stub.baseurl", server.baseUrl());
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The leading + adds these qualifiers to the class's w360dp-h640dp-xhdpi instead of
        // replacing them; zh-rCN, for example, switches to the Chinese resources.
        String qualifiers = System.getProperty("start.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
        }
        // Without the property, as when the test runs outside main, the app keeps its own base
        // URL.
        HttpConstant.baseurl = System.getProperty("stub.baseurl", HttpConstant.baseurl);
        // Every media source reports a 500 ms duration and no preparation delay, so the splash
        // clip finishes as the clock advances.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowChoreographer.setPaused(true);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        // Each pass sleeps at least 20 ms of real time, so there are at most 150 passes and at
        // most 2.4 s of app time.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // getNextStartedActivity removes the intent from the queue; one with no component is
            // skipped, and the earlier activity stays created.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            }
            // The real-time pause lets work on other threads, such as replies from the stub
            // server, arrive before the next step.
            Thread.sleep(20);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        writePng(activity, dialog != null && dialog.isShowing() ? dialog : null, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree, so texts in gone sections never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePng(Activity activity, Dialog dialog, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; at 360×640 dp and xhdpi density 2 that is about
        // 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            // Only vertical gravity picks the top edge: with a 1280 px screen and a 400 px dialog,
            // centre gives 440 and bottom 880; horizontally the dialog is centred.
            int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top = gravity == Gravity.BOTTOM ? root.getHeight() - decor.getHeight()
                    : gravity == Gravity.TOP ? 0 : (root.getHeight() - decor.getHeight()) / 2;
            canvas.save();
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, top);
            decor.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile gives a bare name like start.png the working directory as parent, and
        // mkdirs creates a missing folder.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
