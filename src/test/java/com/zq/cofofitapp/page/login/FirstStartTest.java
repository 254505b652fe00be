package com.zq.cofofitapp.page.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        AppRun.next(RegisterActivity.class);
    }
}
