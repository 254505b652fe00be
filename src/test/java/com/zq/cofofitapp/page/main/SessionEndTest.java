/*
 * Checks that a session ended on the server while the app is signed in makes the main screen give
 * up the sign-in: it must go from MainActivity to RegisterActivity with the stored password, user
 * name and token emptied.
 */
package com.zq.cofofitapp.page.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    @Test
    public void rulerListAnswering401ClearsTheSignInAndReturnsToRegister() {
        AppRun.returningUser("13800000808");
        Activity splash = AppRun.launchApp();
        // Waits until the splash activity is finishing, so the automatic sign-in has completed
        // before the session is ended.
        AppRun.idleUntil("automatic sign-in", splash::isFinishing);
        // The session ends on the server before the main screen asks for the ruler records.
        RetrofitApiManager.getInstence().getService().logout().toBlocking().first();
        AppRun.next(MainActivity.class);
        AppRun.next(RegisterActivity.class);
        assertEquals("", SharePreferenceUtil.getPassword());
        assertEquals("", SharePreferenceUtil.getUserName());
        assertEquals("", HttpConstant.token);
    }
}
