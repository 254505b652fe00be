/*
 * Exercises the My tab of the main screen and the screens reached from it, against the stub
 * backend. Each test prepares a user, optionally seeds profile data and records through the app's
 * own models, then opens the tab with myTab and inspects its views or the next started intent.
 * Native graphics mode makes decoded bitmaps carry real pixels, which showsRed samples to tell
 * that a red image reached an ImageView.
 */
package com.zq.cofofitapp.page.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.chart.WeightTrendActivity;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.model.CloudModel;
import com.zq.cofofitapp.page.h5.H5Activity;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.model.PersonInfoModel;
import com.zq.cofofitapp.page.step123.Step2Activity;
import com.zq.cofofitapp.page.step123.model.StepModel;
import com.zq.cofofitapp.page.waist.WaistRecordActivity;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.model.WaistModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

/** The My tab, and the feedback and about screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest {

    @After
    public void idle() {
        AppRun.idle(50);
    }

    /**
     * Launches the app, switches to the My tab, and returns the fragment's root view once its name
     * field has text, so callers see loaded profile data; fails if no MyFragment is attached.
     */
    private static View myTab() {
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        main.findViewById(R.id.txt_2).performClick();
        AppRun.idle(50);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                TextView name = f.getView().findViewById(R.id.tv_name);
                AppRun.idleUntil("the name", () -> name.getText().length() > 0);
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    /**
     * Clicks the view with the given id and returns the next activity intent the app started, or
     * null when none was started.
     */
    private static Intent click(View view, int id) {
        view.findViewById(id).performClick();
        AppRun.idle(50);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> page, Intent intent) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
    }

    /** A solid red 8×8 PNG (the feedback screen saves it again as a JPEG, so red is near 0xFF0000). */
    private static byte[] redPng() throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, 0xFF0000);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Samples the centre pixel; any drawable that is not a BitmapDrawable counts as not red.
     */
    private static boolean showsRed(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int pixel = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // The bounds of 220 and 40 allow for JPEG re-encoding, so a pixel of (254, 1, 0) still
        // passes.
        return Color.red(pixel) > 220 && Color.green(pixel) < 40 && Color.blue(pixel) < 40;
    }

    @Test
    public void newUserSeesPhoneAndNoDataViewsAndEachRowOpensItsScreen() {
        AppRun.returningUser("13900160201");
        View tab = myTab();
        // Without a nickname the name field shows the phone number.
        assertEquals("13900160201", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // With no records, both no-data views show and both charts stay hidden.
        AppRun.idleUntil("no-data views", () -> tab.findViewById(R.id.ly100).getVisibility() == View.VISIBLE
                && tab.findViewById(R.id.ly200).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.chart1).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.chart2).getVisibility());

        assertOpens(PersonInfoActivity.class, click(tab, R.id.ly_personinfo));
        Intent goal = click(tab, R.id.tv_mubiaoguanli);
        assertOpens(Step2Activity.class, goal);
        // The goal entry tells Step2Activity it came from this tab.
        assertEquals("myfragment", goal.getStringExtra("from"));
        assertOpens(FeedBackActivity.class, click(tab, R.id.tv_fankui));
        assertOpens(AboutUsActivity.class, click(tab, R.id.tv_aboutus));
        // Logout and account cancellation each open a dialog; dismissing the first and then
        // finding a different latest dialog proves the second is its own dialog.
        click(tab, R.id.tv_logout);
        Dialog logout = ShadowDialog.getLatestDialog();
        assertTrue(logout.isShowing());
        logout.dismiss();
        click(tab, R.id.tv_zhuxiao);
        assertNotSame(logout, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userWithRecordsSeesNicknameAvatarAndBothChartsThatOpenTheirPages() throws Exception {
        AppRun.returningUser("13900160202");
        // Seeds a nickname, an avatar file, a weight record and a waist record through the models
        // before the tab loads.
        PostInfoRequestBean info = new PostInfoRequestBean();
        info.setNickName("Lin");
        StubBackend.ok(cb -> new StepModel().postInfo(info, cb));
        // Temporary PNG holding the red image to upload as the avatar.
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), redPng());
        StubBackend.ok(cb -> new PersonInfoModel().upLoad(png, cb));
        SaveCloudRecordRequestBean weight = new SaveCloudRecordRequestBean();
        weight.setWeight(74.5);
        StubBackend.ok(cb -> new CloudModel().saveCloudRecord(weight, cb));
        SaveRulerRecordRequestBean waist = new SaveRulerRecordRequestBean();
        waist.setWaistSize(82);
        waist.setRecordTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        StubBackend.ok(cb -> new WaistModel().saveRulerRecord(waist, cb));

        View tab = myTab();
        assertEquals("Lin", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // The avatar may appear only after further looper work, so the test polls until its centre
        // pixel is red.
        AppRun.idleUntil("the avatar", () -> showsRed(tab.findViewById(R.id.img_headicon)));
        AppRun.idleUntil("both charts", () -> tab.findViewById(R.id.chart1).getVisibility() == View.VISIBLE
                && tab.findViewById(R.id.chart2).getVisibility() == View.VISIBLE);
        // With records present the no-data views are gone, and the two charts open the waist
        // record and weight trend pages.
        assertEquals(View.GONE, tab.findViewById(R.id.ly100).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ly200).getVisibility());
        assertOpens(WaistRecordActivity.class, click(tab, R.id.chart1));
        assertOpens(WeightTrendActivity.class, click(tab, R.id.chart2));
    }

    @Test
    public void feedbackUploadsAPictureIntoTheGridAndSubmits() throws Exception {
        AppRun.returningUser("13900160203");
        View tab = myTab();
        tab.findViewById(R.id.tv_fankui).performClick();
        FeedBackActivity feedback = AppRun.next(FeedBackActivity.class);
        GridView grid = feedback.findViewById(R.id.gridview);
        // Before any picture is added the grid holds a single tile; tapping it must start an
        // ACTION_PICK for a result.
        AppRun.idleUntil("the add tile", () -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppRun.idle(50);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/16");
        // Registers the red PNG under the picked content URI so the screen can read it back
        // through its content resolver.
        shadowOf(feedback.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(redPng()));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // After the upload the grid grows to two children with the picture first.
        AppRun.idleUntil("the uploaded picture in the grid", () -> grid.getChildCount() == 2
                && showsRed(grid.getChildAt(0).findViewById(R.id.img)));

        ((TextView) feedback.findViewById(R.id.et_content)).setText("The chart could show months");
        feedback.findViewById(R.id.tv_commit).performClick();
        // Submitting with text and one picture must finish the feedback activity.
        AppRun.idleUntil("the submit", feedback::isFinishing);
        // The success toast uses a custom view whose text sits in R.id.tv, so the text is read
        // from that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv);
        assertEquals(feedback.getString(R.string.feedback_commitsuccess), toast.getText().toString());
    }

    @Test
    public void aboutShowsNameVersionAndOpensBothAgreements() {
        AppRun.returningUser("13900160204");
        View tab = myTab();
        tab.findViewById(R.id.tv_aboutus).performClick();
        AboutUsActivity about = AppRun.next(AboutUsActivity.class);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        ArrayList<View> name = new ArrayList<>();
        // Searches the whole window for any view showing the app name.
        about.getWindow().getDecorView().findViewsWithText(name, "CofoFit", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(name.isEmpty());
        String[] titles = {"Privacy Policy", "User Agreement"};
        int[] links = {R.id.tv_yinsi, R.id.tv_xieyi};
        for (int i = 0; i < 2; i++) {
            TextView link = about.findViewById(links[i]);
            Spanned text = (Spanned) link.getText();
            // Runs the first clickable span of each link directly, as a tap on the linked words
            // would, and expects an H5Activity titled for that agreement.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
            H5Activity page = AppRun.next(H5Activity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.text)).getText().toString());
        }
    }
}
