/*
 * Walks the phone-number sign-in from RegisterActivity through LoginStep1Activity and
 * LoginStep2Activity against StubBackend, whose server holds the SMS code sent. Each test then
 * checks where the next launch goes. The static helpers chain: phoneScreen ticks the agreement and
 * opens the number screen, codeScreen submits a number, and enterCode submits a code; each waits
 * out the fast-click window before its tap. Other tests cover a refused or unreachable automatic
 * sign-in, the unticked agreement, a malformed number, a number that gets no SMS, and the resend
 * countdown.
 */
package com.zq.cofofitapp.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.step123.Step1Activity;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @After
    public void idle() {
        AppRun.idle(50);
    }

    static String toastWithImg() {
        // These toasts hold their text in the custom view's tv, so getTextOfLatestToast is not
        // used for them.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }

    /** Past ButtonFastClickUtil's 2 s window (of the wall clock). */
    static void waitFastClick() {
        AppRun.idle(2000);
    }

    static LoginStep1Activity phoneScreen(RegisterActivity register) {
        // Tapping ry first ticks the agreement; without it, agreementMustBeTicked shows the
        // gouxuan toast and opens nothing.
        AppRun.click(register.findViewById(R.id.ry));
        AppRun.click(register.findViewById(R.id.tv_phonenum));
        return AppRun.next(LoginStep1Activity.class);
    }

    static LoginStep2Activity codeScreen(RegisterActivity register, String phone) {
        LoginStep1Activity step1 = phoneScreen(register);
        waitFastClick();
        ((EditText) step1.findViewById(R.id.et_phonenum)).setText(phone);
        AppRun.click(step1.findViewById(R.id.tv_commit));
        return AppRun.next(LoginStep2Activity.class);
    }

    static void enterCode(Activity step2, String code) {
        waitFastClick();
        ((EditText) step2.findViewById(R.id.et_code)).setText(code);
        AppRun.click(step2.findViewById(R.id.tv_commit));
    }

    static void assertCounting(TextView resend) {
        AppRun.idle(50);
        // Either 60 or 59 is accepted, since a second may tick before the check.
        assertTrue(resend.getText().toString().matches("(60|59)S"));
        assertFalse(resend.isClickable());
    }

    @Test
    public void newUserSignsInWithCodeThenOnboardingAndNextStartSignsInBySelf() {
        String phone = "13800000801";
        LoginStep2Activity step2 = codeScreen(AppRun.toRegister(), phone);
        assertEquals("Verification code sent", toastWithImg());
        assertEquals(phone, ((TextView) step2.findViewById(R.id.tv_phonenum)).getText().toString());
        assertCounting(step2.findViewById(R.id.tv_code));

        String code = StubBackend.server().smsCode(phone);
        // Picks a code sure to differ from the server's: 111111 if it holds 000000, otherwise
        // 000000.
        enterCode(step2, code.equals("000000") ? "111111" : "000000");
        AppRun.idleUntil("failure toast", () -> "Wrong verification code".equals(toastWithImg()));
        // The wrong code also turns the code field red.
        assertEquals(Color.parseColor("#FF3535"), ((EditText) step2.findViewById(R.id.et_code)).getCurrentTextColor());

        enterCode(step2, code);
        AppRun.next(Step1Activity.class);
        // A new user goes to onboarding, and the code screen finishes.
        assertTrue(step2.isFinishing());

        // Launching again signs in without the code and lands on onboarding once more.
        AppRun.launchApp();
        AppRun.next(Step1Activity.class);
    }

    @Test
    public void returningUserSignsInToMainAndNextStartSignsInBySelf() {
        String phone = "13800000802";
        AppRun.returningUser(phone);
        // Clears the stored credentials so the launch stops at RegisterActivity.
        SharePreferenceUtil.clearUserInfo();
        AppRun.launchApp();
        LoginStep2Activity step2 = codeScreen(AppRun.next(RegisterActivity.class), phone);
        enterCode(step2, StubBackend.server().smsCode(phone));
        AppRun.next(MainActivity.class);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());

        AppRun.launchApp();
        AppRun.next(MainActivity.class);
    }

    @Test
    public void refusedAutomaticSignInOpensRegister() {
        // Consent is stored with a name and password the stub refuses, so the automatic sign-in
        // fails and RegisterActivity opens.
        SharePreferenceUtil.saveYinsi("yinsi");
        SharePreferenceUtil.saveUserName("13800000804");
        SharePreferenceUtil.savePassword("0-a-sign-the-server-refuses");
        AppRun.launchApp();
        AppRun.next(RegisterActivity.class);
    }

    @Test
    public void automaticSignInWithTheBackEndUnreachableOpensRegister() {
        AppRun.returningUser("13800000805");
        StubBackend.offline(() -> {
            AppRun.launchApp();
            AppRun.next(RegisterActivity.class);
        });
    }

    @Test
    public void agreementMustBeTicked() {
        RegisterActivity register = AppRun.toRegister();
        AppRun.click(register.findViewById(R.id.tv_phonenum));
        assertEquals(register.getString(R.string.gouxuan), toastWithImg());
        // The WeChat button is guarded the same way; the extra idle lets its toast appear.
        AppRun.click(register.findViewById(R.id.img_wechat));
        AppRun.idle(100);
        assertEquals(register.getString(R.string.gouxuan), toastWithImg());
        assertNull(shadowOf(register.getApplication()).getNextStartedActivity());
    }

    @Test
    public void malformedNumberTurnsRedAndReviewNumberSkipsTheSms() {
        LoginStep1Activity step1 = phoneScreen(AppRun.toRegister());
        EditText number = step1.findViewById(R.id.et_phonenum);
        waitFastClick();
        // A number starting with 12 is rejected with a toast and a red field, and no screen opens.
        number.setText("12800000000");
        AppRun.click(step1.findViewById(R.id.tv_commit));
        assertEquals(step1.getString(R.string.login_phoneerror), toastWithImg());
        assertEquals(Color.parseColor("#FF3535"), number.getCurrentTextColor());
        assertNull(shadowOf(step1.getApplication()).getNextStartedActivity());

        waitFastClick();
        // 19900000000 goes on to the code screen, yet the server holds no SMS code for it.
        number.setText("19900000000");
        AppRun.click(step1.findViewById(R.id.tv_commit));
        AppRun.next(LoginStep2Activity.class);
        assertNull(StubBackend.server().smsCode("19900000000"));
    }

    @Test
    public void countdownEndsThenResendRestartsIt() {
        String phone = "13800000803";
        LoginStep2Activity step2 = codeScreen(AppRun.toRegister(), phone);
        TextView resend = step2.findViewById(R.id.tv_code);
        // Advancing the main looper 61 s outlasts the 60 s countdown, leaving the text empty and
        // the button clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("", resend.getText().toString());
        assertTrue(resend.isClickable());

        waitFastClick();
        // Cleared so the wait below sees only the toast from the resend.
        ShadowToast.reset();
        AppRun.click(resend);
        AppRun.idleUntil("code sent again", () -> ShadowToast.getLatestToast() != null);
        assertCounting(resend);
    }
}
