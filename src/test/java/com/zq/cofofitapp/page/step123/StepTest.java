/*
 * Walks new-user onboarding under Robolectric: the agreement dialog, registration, phone and
 * SMS-code login, then the three profile steps. After each step it reads the profile back through
 * PersonInfoModel against StubBackend, and it fetches raw user/info for the disease field. Other
 * tests cover Step3's "other" and "none" choices, and editing the goal from the My tab, where
 * Step2 opens in its save mode. HttpConstant.target is static and outlives a test, so it is reset
 * before each one. The goal test also polls that field to know when the profile has loaded.
 */
package com.zq.cofofitapp.page.step123;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.login.LoginStep1Activity;
import com.zq.cofofitapp.page.login.LoginStep2Activity;
import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.model.PersonInfoModel;
import com.zq.cofofitapp.retrofit.HttpConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class StepTest {

    @Before
    public void freshProcess() {
        // Clears the static goal name, so the goal test's wait for the loaded profile cannot be
        // satisfied by a value left from an earlier test.
        HttpConstant.target = "";
    }

    @After
    public void debounce() {
        // Advances 50 ms after each test so work posted by the last tap runs before the next test
        // starts.
        AppRun.idle(50);
    }

    @Test
    public void newUserOnboardsFromFreshInstall() throws IOException {
        String phone = "13900009301";
        AppRun.launchApp();
        // A first launch shows the agreement dialog; agreeing leads to the register screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        RegisterActivity register = AppRun.next(RegisterActivity.class);
        click(register, R.id.ry);
        click(register, R.id.tv_phonenum);
        LoginStep1Activity login1 = AppRun.next(LoginStep1Activity.class);
        ((EditText) login1.findViewById(R.id.et_phonenum)).setText(phone);
        // Advances 2100 ms of looper time before the commit tap; each later commit in this flow is
        // preceded by the same wait.
        AppRun.idle(2100);
        click(login1, R.id.tv_commit);
        LoginStep2Activity login2 = AppRun.next(LoginStep2Activity.class);
        ((EditText) login2.findViewById(R.id.et_code)).setText(StubBackend.server().smsCode(phone));
        AppRun.idle(2100);
        click(login2, R.id.tv_commit);

        // step 1: commit only with both fields; sex, birthday from the picker, height, weight saved
        Step1Activity step1 = AppRun.next(Step1Activity.class);
        View commit = step1.findViewById(R.id.tv_commit);
        EditText height = step1.findViewById(R.id.et_height);
        // Commit stays disabled until both height and weight hold text, and clearing either one
        // disables it again, as the next steps check.
        assertFalse(commit.isEnabled());
        height.setText("168");
        assertFalse(commit.isEnabled());
        ((EditText) step1.findViewById(R.id.et_weight)).setText("58.5");
        assertTrue(commit.isEnabled());
        height.setText("");
        assertFalse(commit.isEnabled());
        height.setText("168");
        click(step1, R.id.ly_girl);
        click(step1, R.id.tv_month);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.number_picker_year);
        // Picks the year 30 below the picker's current value, so the birthday check below can rely
        // on a known year.
        int born = year.getValue() - 30;
        AppRun.turn(year, born);
        click(picker.findViewById(R.id.tv_commit));
        // Rebuilds the birthday from the three text views with the separators the saved profile
        // uses, so it can be compared with the stored string as a whole.
        String birthday = text(step1, R.id.tv_year) + "年" + text(step1, R.id.tv_month) + "月" + text(step1, R.id.tv_day) + "日";
        assertTrue(birthday.startsWith(born + "年"));
        AppRun.idle(2100);
        click(step1, R.id.tv_commit);
        Step2Activity step2 = AppRun.next(Step2Activity.class);
        // Reads the saved profile from the stub back end after step 1 has committed.
        GetPersonCustomInfoBean.DataBean saved = profile();
        assertEquals("女", saved.getUserInfo().getSex());
        assertEquals(birthday, saved.getUserInfo().getBirthday());
        assertEquals(168, saved.getUserInfo().getHeight());
        assertEquals(58.5, saved.getUserInfo().getWeight(), 0);

        // step 2: a goal and the weight the ruler shows
        assertEquals("Next", text(step2, R.id.tv_commit));
        // In onboarding, step 2 labels its button "Next" and hides the back arrow; from the My tab
        // it reads "Save".
        assertEquals(View.GONE, step2.findViewById(R.id.img_toback).getVisibility());
        click(step2, R.id.ly_zengji);
        View ruler = step2.findViewById(R.id.rulerview);
        // Drags left by 55 × 6 dp converted to pixels with the screen density; the test expects
        // the weight label to read 55 after it.
        drag(ruler, -55 * 6 * ruler.getResources().getDisplayMetrics().density);
        assertEquals("55", text(step2, R.id.tv_weight));
        click(step2, R.id.tv_commit);
        Step3Activity step3 = AppRun.next(Step3Activity.class);
        saved = profile();
        // The goal is stored both as the Chinese name and as the English name.
        assertEquals("增肌", saved.getUserTarget().getTarget());
        assertEquals("Muscle builder", saved.getUserTarget().getTargetEn());
        assertEquals(55, saved.getUserTarget().getWeight(), 0);

        // step 3: the buttons carry disease/list's names; a choice is saved and the main screen opens
        AppRun.idleUntil("the disease names", () -> "Diabetes".equals(text(step3, R.id.rb_tangniao)));
        assertEquals("High blood pressure, lipids or sugar", text(step3, R.id.rb_sangao));
        assertEquals("Gout", text(step3, R.id.rb_tongfeng));
        assertEquals("Pregnancy", text(step3, R.id.rb_yunqi));
        click(step3, R.id.rb_tongfeng);
        click(step3, R.id.tv_commit);
        // The "Submitted" toast marks the save, after which the main screen is expected.
        AppRun.idleUntil("the saved toast", () -> "Submitted".equals(AppRun.toast()));
        AppRun.next(MainActivity.class);
        assertTrue(rawInfo().contains("\"disease\":\"Gout\""));

        // a new start signs in straight to the main screen
        AppRun.launchApp();
        AppRun.next(MainActivity.class);
    }

    @Test
    public void step3OtherNeedsItsTextAndNoneSavesNothing() throws IOException {
        StubBackend.signIn("13900009302");
        // Starts step 3 directly for a signed-in user, outside the onboarding chain.
        Activity step3 = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), Step3Activity.class));
        click(step3, R.id.rb_qita);
        // Choosing "other" reveals the free-text box.
        assertEquals(View.VISIBLE, step3.findViewById(R.id.rl).getVisibility());
        click(step3, R.id.tv_commit);
        // With the box empty, commit only shows this toast and the screen stays open.
        assertEquals("Please enter your condition", AppRun.toast());
        assertFalse(step3.isFinishing());
        ((EditText) step3.findViewById(R.id.et_qita)).setText("Asthma");
        click(step3, R.id.tv_commit);
        // With text entered, the save is asynchronous, so this waits for the screen to finish
        // before checking that it started MainActivity.
        AppRun.idleUntil("the main screen", step3::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rawInfo().contains("\"disease\":\"Asthma\""));

        Activity again = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), Step3Activity.class));
        click(again, R.id.rb_no);
        click(again, R.id.tv_commit);
        // "None" finishes the screen within the click's 50 ms idle, and the stored disease is
        // still Asthma from before, so nothing was saved.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rawInfo().contains("\"disease\":\"Asthma\""));
    }

    @Test
    public void goalManagementFromMyTabShowsAndSavesTheGoal() {
        AppRun.returningUser("13900009303");
        AppRun.launchApp();
        // Builds a real controller for the started MainActivity, so the test can pause and resume
        // it later.
        ActivityController<MainActivity> main = nextController();
        click(main.get(), R.id.txt_2);
        // Opening the My tab loads the profile, which sets HttpConstant.target to the current
        // goal; this is the signal that loading is done.
        AppRun.idleUntil("the profile", () -> "Reduce fat".equals(HttpConstant.target));
        Step2Activity goals = openGoals(main.get());
        // Only the current goal's check mark is visible; the other two are INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, goals.findViewById(R.id.rb_jianzhi).getVisibility());
        assertEquals(View.INVISIBLE, goals.findViewById(R.id.rb_pingheng).getVisibility());
        assertEquals(View.INVISIBLE, goals.findViewById(R.id.rb_zengji).getVisibility());
        assertEquals("70", text(goals, R.id.tv_weight));
        assertEquals("Save", text(goals, R.id.tv_commit));
        click(goals, R.id.ly_pingheng);
        click(goals, R.id.tv_commit);
        AppRun.idleUntil("back to the My tab", goals::isFinishing);
        GetPersonCustomInfoBean.DataBean saved = profile();
        assertEquals("平衡", saved.getUserTarget().getTarget());
        assertEquals("Balance", saved.getUserTarget().getTargetEn());
        assertEquals(70, saved.getUserTarget().getWeight(), 0);

        // Pausing and resuming the main screen makes it load the profile again, so the goal name
        // turns to the newly saved one.
        main.pause().resume();
        AppRun.idleUntil("the new goal", () -> "Balance".equals(HttpConstant.target));
        Step2Activity reopened = openGoals(main.get());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.rb_pingheng).getVisibility());
        assertEquals(View.INVISIBLE, reopened.findViewById(R.id.rb_jianzhi).getVisibility());
    }

    /**
     * Taps goal management on the My tab and returns the Step2 screen it opens.
     */
    private static Step2Activity openGoals(Activity main) {
        click(main, R.id.tv_mubiaoguanli);
        return AppRun.next(Step2Activity.class);
    }

    /**
     * Polls the application's started-activity queue until it finds the intent for MainActivity.
     * Each poll takes one intent off the queue, and intents for other screens are dropped. The
     * one-element array carries the match out of the lambda, which can only capture effectively
     * final locals. The intent is then used to build and set up a controller.
     */
    private static ActivityController<MainActivity> nextController() {
        Intent[] started = new Intent[1];
        AppRun.idleUntil("MainActivity to be started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Performs the click, then idles 50 ms so posted work from the click runs before the next
     * assertion.
     */
    private static void click(View view) {
        view.performClick();
        AppRun.idle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends down, move and up events that all carry time t, starting at (400, 10) and moving
     * horizontally by dx pixels; a negative dx drags left.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400 + dx, 10, 0));
    }

    private static GetPersonCustomInfoBean.DataBean profile() {
        // StubBackend.ok runs the callback-style model call and returns its response, from which
        // the data part is taken.
        return StubBackend.<GetPersonCustomInfoBean>ok(cb -> new PersonInfoModel().getPersonCustomInfo(cb)).getData();
    }

    /** user/info as the stub answers it (the app's bean leaves the disease out). */
    private static String rawInfo() throws IOException {
        // Calls the stub directly with the current token in the x-token header, returning the JSON
        // text.
        URLConnection connection = new URL(HttpConstant.baseurl + "user/info").openConnection();
        connection.setRequestProperty("x-token", HttpConstant.token);
        // The \A delimiter makes Scanner return the whole stream as one token, and
        // try-with-resources closes it afterwards.
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }
}
