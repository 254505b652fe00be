/*
 * Tests WeChat sign-in by setting the static fields of Wechat before the tap. A set unionid sends
 * a new user to onboarding and is stored, and later launches return to onboarding until it is
 * done, then open MainActivity. After the credentials are cleared, a new tap signs straight in to
 * MainActivity. With unionid null, the tap ends in the cancel toast.
 */
package com.zq.cofofitapp.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.step123.Step1Activity;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    @After
    public void tearDown() {
        // unionid is static, so clearing it keeps one test's value out of the next.
        Wechat.unionid = null;
        AppRun.idle(50);
    }

    private static RegisterActivity tapWechat(RegisterActivity register) {
        // ry ticks the agreement before the WeChat tap.
        AppRun.click(register.findViewById(R.id.ry));
        AppRun.click(register.findViewById(R.id.img_wechat));
        return register;
    }

    @Test
    public void newUserGoesToOnboardingThenNextStartsSignInBySelf() {
        Wechat.unionid = "wx-union-0804";
        Wechat.nickname = "Wei";
        Wechat.sex = 1;
        Wechat.city = "Hangzhou";
        tapWechat(AppRun.toRegister());
        AppRun.next(Step1Activity.class);
        // The union id is kept in preferences.
        assertEquals("wx-union-0804", SharePreferenceUtil.getUnionid());

        AppRun.launchApp();
        AppRun.next(Step1Activity.class);
        // Until onboarding is finished, each launch returns to Step1Activity; after it, the launch
        // opens MainActivity.
        AppRun.onboard();
        AppRun.launchApp();
        AppRun.next(MainActivity.class);

        SharePreferenceUtil.clearUserInfo();
        AppRun.launchApp();
        tapWechat(AppRun.next(RegisterActivity.class));
        AppRun.next(MainActivity.class);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingShowsTheCancelToast() {
        // No unionid here, as tearDown leaves it null.
        RegisterActivity register = tapWechat(AppRun.toRegister());
        AppRun.idleUntil("cancel toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(register.getString(R.string.register_wx_cancle), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register.getApplication()).getNextStartedActivity());
    }
}
