/*
 * Covers SplashActivity on a fresh install and on a later launch once consent is stored. Agreeing
 * in the consent dialog shows the video and leads to RegisterActivity. A second launch skips both
 * the dialog and the video, shows ry with the splashpic image, and again reaches RegisterActivity.
 * Disagreeing finishes the splash without starting anything.
 */
package com.zq.cofofitapp.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void freshInstallAsksForConsentThenOpensRegister() {
        Activity splash = AppRun.launchApp();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.videoview).getVisibility());
        AppRun.next(RegisterActivity.class);

        // Reset so that a null latest dialog below means the second launch showed none.
        ShadowDialog.reset();
        splash = AppRun.launchApp();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, splash.findViewById(R.id.videoview).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ry).getVisibility());
        ImageView img = splash.findViewById(R.id.img);
        assertEquals(R.mipmap.splashpic, shadowOf(img.getDrawable()).getCreatedFromResId());
        AppRun.next(RegisterActivity.class);
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity splash = AppRun.launchApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        // Idles 600 ms before checking, giving the close time to run.
        AppRun.idle(600);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The consent dialog is dismissed along with the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
