/*
 * Edits the profile on the personal info screen one field at a time and checks each edit both on
 * screen and in the profile the stub backend returns, so an edit that also changes another field
 * fails. openPersonInfo reaches the screen through the My tab and waits for loaded data; edit
 * opens a row's dialog, while shows polls a view and profile reads the backend.
 */
package com.zq.cofofitapp.page.personinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.model.PersonInfoModel;
import com.zq.cofofitapp.utils.BirthUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    /**
     * Idles the main looper after each test so queued work does not run into the next one.
     */
    @After
    public void debounce() {
        AppRun.idle(50);
    }

    @Test
    public void eachEditChangesOnlyItsField() {
        String phone = "13900009311";
        PersonInfoActivity info = openPersonInfo(phone);
        String born = "1990年5月20日";
        // Before any edit the nickname row shows the phone number.
        assertEquals(phone, text(info, R.id.tv_nickname));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals(BirthUtil.BirthdayToAge(born) + " years old", text(info, R.id.tv_age));
        assertEquals("75.0kg", text(info, R.id.tv_weight));

        Dialog dialog = edit(info, R.id.ly_nickname);
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("");
        click(dialog.findViewById(R.id.tv_commit));
        // An empty nickname brings a toast; the stored profile then holds an empty nickname with
        // the starting sex, birthday, 175 cm and 75.0 kg.
        assertEquals("Please enter a value", AppRun.toast());
        assertProfile("", "男", born, 175, 75.0);

        dialog = edit(info, R.id.ly_nickname);
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("Mia");
        click(dialog.findViewById(R.id.tv_commit));
        shows(info, R.id.tv_nickname, "Mia");
        assertProfile("Mia", "男", born, 175, 75.0);

        dialog = edit(info, R.id.ly_sex);
        // Picker value 1 must store and show this sex string.
        AppRun.turn(dialog.findViewById(R.id.number_picker_sex), 1);
        click(dialog.findViewById(R.id.tv_commit));
        shows(info, R.id.tv_sex, "女");
        assertProfile("Mia", "女", born, 175, 75.0);

        dialog = edit(info, R.id.ly_age);
        NumberPicker year = dialog.findViewById(R.id.number_picker_year);
        // Moves the year 40 back from the picker's current value; month and day stay at today's,
        // so the stored birthday is today 40 years ago and the age reads exactly 40.
        AppRun.turn(year, year.getValue() - 40);
        click(dialog.findViewById(R.id.tv_commit));
        Calendar today = Calendar.getInstance();
        born = (today.get(Calendar.YEAR) - 40) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日";
        shows(info, R.id.tv_age, "40 years old");
        assertProfile("Mia", "女", born, 175, 75.0);

        // Committing the height and weight dialogs untouched stores what their pickers start at,
        // 170 cm and 70.5 kg, not the stored 175 cm and 75.0 kg.
        click(edit(info, R.id.ly_height).findViewById(R.id.tv_commit));
        shows(info, R.id.tv_height, "170cm");
        assertProfile("Mia", "女", born, 170, 75.0);

        click(edit(info, R.id.ly_weight).findViewById(R.id.tv_commit));
        shows(info, R.id.tv_weight, "70.5kg");
        assertProfile("Mia", "女", born, 170, 70.5);
    }

    @Test
    public void birthdayDayEndsAtTheMonthsLastDay() {
        PersonInfoActivity info = openPersonInfo("13900009313");
        Dialog dialog = edit(info, R.id.ly_age);
        // Choosing day 31 in January and then switching to February must clamp the day to
        // February's last day; 1999 is not a leap year, so the result is the 28th.
        AppRun.turn(dialog.findViewById(R.id.number_picker_year), 1999);
        AppRun.turn(dialog.findViewById(R.id.number_picker_month), 1);
        AppRun.turn(dialog.findViewById(R.id.number_picker_day), 31);
        AppRun.turn(dialog.findViewById(R.id.number_picker_month), 2);
        click(dialog.findViewById(R.id.tv_commit));
        shows(info, R.id.tv_age, BirthUtil.BirthdayToAge("1999年2月28日") + " years old");
        assertEquals("1999年2月28日", profile().getBirthday());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPictureBecomesTheAvatar() {
        // Grants the storage and camera permissions up front, so the avatar tap is expected to
        // start the picker intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonInfoActivity info = openPersonInfo("13900009312");
        click(info.findViewById(R.id.rl));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A 64×64 solid red PNG, registered under the picked content URI, is what the screen reads
        // back.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // First waits for the stored profile to gain an image URL, then for the avatar's centre
        // pixel to read red within looser bounds than exact 0xFF0000.
        AppRun.idleUntil("the uploaded avatar", () -> !profile().getImgUrl().isEmpty());
        ImageView avatar = info.findViewById(R.id.img_headicon);
        AppRun.idleUntil("the avatar to show it", () -> {
            Drawable d = avatar.getDrawable();
            if (!(d instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) d).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
        });
    }

    /**
     * Opens the screen from the My tab and waits until the height row reads 175cm, the starting
     * value eachEditChangesOnlyItsField compares against.
     */
    private static PersonInfoActivity openPersonInfo(String phone) {
        AppRun.returningUser(phone);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        click(main.findViewById(R.id.txt_2));
        click(main.findViewById(R.id.ly_personinfo));
        PersonInfoActivity info = AppRun.next(PersonInfoActivity.class);
        shows(info, R.id.tv_height, "175cm");
        return info;
    }

    /**
     * Taps a row and returns the dialog it opened, taken as the latest dialog.
     */
    private static Dialog edit(Activity info, int row) {
        click(info.findViewById(row));
        return ShadowDialog.getLatestDialog();
    }

    private static void click(View view) {
        view.performClick();
        AppRun.idle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the view's text equals value; the value doubles as the wait's description.
     */
    private static void shows(Activity activity, int id, String value) {
        AppRun.idleUntil(value, () -> value.equals(text(activity, id)));
    }

    /**
     * Fetches the current profile from the stub backend through PersonInfoModel, independent of
     * what the screen shows.
     */
    private static GetPersonCustomInfoBean.DataBean.UserInfoBean profile() {
        return StubBackend.<GetPersonCustomInfoBean>ok(cb -> new PersonInfoModel().getPersonCustomInfo(cb)).getData().getUserInfo();
    }

    /**
     * Compares every profile field the tests edit; weight must match exactly, with a delta of 0.
     */
    private static void assertProfile(String nickName, String sex, String birthday, int height, double weight) {
        GetPersonCustomInfoBean.DataBean.UserInfoBean user = profile();
        assertEquals(nickName, user.getNickName());
        assertEquals(sex, user.getSex());
        assertEquals(birthday, user.getBirthday());
        assertEquals(height, user.getHeight());
        assertEquals(weight, user.getWeight(), 0);
    }
}
