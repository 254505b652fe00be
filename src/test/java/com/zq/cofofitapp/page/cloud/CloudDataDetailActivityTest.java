/*
 * Checks under Robolectric that tapping home's cloud card on MainActivity opens
 * CloudDataDetailActivity with the returning user's single body-scale record of 72.5 kg and the
 * values derived from it. The test waits until the weight text reads 72.5 before asserting the
 * other fields, because the detail screen fills them in after it starts.
 */
package com.zq.cofofitapp.page.cloud;

import static org.junit.Assert.assertEquals;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.page.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudDataDetailActivityTest {

    @After
    public void tearDown() {
        AppRun.idle(50);
    }

    @Test
    public void homeCardOpensTheLatestRecordsDetails() {
        AppRun.returningUser("13900140011");
        AppRun.bodyScaleRecord(72.5);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        main.findViewById(R.id.ly_cloud).performClick();
        CloudDataDetailActivity detail = AppRun.next(CloudDataDetailActivity.class);
        AppRun.idleUntil("the record", () -> "72.5".equals(detail.tvWeightNew.getText().toString()));
        // The expected figures fit a 175 cm height and 70 kg target. 72.5 / 1.75² ≈ 23.67 shows as
        // 23.7, and 70 − 72.5 gives -2.5KG. 67.38 matches 22 × 1.75² = 67.375 rounded.
        assertEquals("23.7", detail.tvBmiNew.getText().toString());
        assertEquals("21.3", detail.tvTzlNew.getText().toString());
        assertEquals("70.0", detail.tvJrlNew.getText().toString());
        assertEquals("-2.5KG", detail.tvGoal.getText().toString());
        assertEquals("57.0%", detail.tvShuifen.getText().toString());
        assertEquals("14.8%", detail.tvDanbaizhi.getText().toString());
        assertEquals("1650Kcal", detail.tvJichudaixie.getText().toString());
        assertEquals("3.0KG", detail.tvGuyanliang.getText().toString());
        assertEquals("67.38KG", detail.tvBiaozhuntizhong.getText().toString());
        assertEquals("36", detail.tvShentinianling.getText().toString());
        assertEquals("90", detail.tvShentidefen.getText().toString());
        // A BMI of 23.7 carries the biaozhun label.
        assertEquals(detail.getString(R.string.biaozhun), detail.tvBmiBiaoqian.getText().toString());
    }
}
