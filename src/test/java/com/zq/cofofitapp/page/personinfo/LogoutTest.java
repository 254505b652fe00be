/*
 * Confirms the two My-tab account actions, logging out and cancelling the account, through their
 * confirmation dialogs; each must land on RegisterActivity with MainActivity finishing and show
 * its own toast.
 */
package com.zq.cofofitapp.page.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void idle() {
        AppRun.idle(50);
    }

    /** A signed-in user on the My tab taps the entry and confirms its dialog; the app returns to register. */
    private static MainActivity confirmOnMyTab(String phone, int entry) {
        AppRun.returningUser(phone);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        // Waits until the entry view exists before switching tabs and tapping it.
        AppRun.idleUntil("My tab", () -> main.findViewById(entry) != null);
        AppRun.click(main.findViewById(R.id.txt_2));
        AppRun.click(main.findViewById(entry));
        // The latest dialog is the one the entry just opened; its commit button confirms it.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        AppRun.next(RegisterActivity.class);
        assertTrue(main.isFinishing());
        return main;
    }

    @Test
    public void logoutReturnsToRegisterAlsoOnNextStart() {
        MainActivity main = confirmOnMyTab("13800000806", R.id.tv_logout);
        assertEquals(main.getString(R.string.yituichudenglu), ShadowToast.getTextOfLatestToast());
        // A fresh launch after logout must also open RegisterActivity, so the sign-in was not
        // kept.
        AppRun.launchApp();
        AppRun.next(RegisterActivity.class);
    }

    @Test
    public void cancellationRemovesTheAccount() {
        MainActivity main = confirmOnMyTab("13800000807", R.id.tv_zhuxiao);
        assertEquals(main.getString(R.string.zhuxiao_success), ShadowToast.getTextOfLatestToast());
        // Signing the same phone in again through the stub backend must report an info status of 0
        // after cancellation.
        assertEquals(0, StubBackend.signIn("13800000807").getData().getUser().getInfoStatus());
    }
}
