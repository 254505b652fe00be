/*
 * Drives the weight trend chart screen from two entry points: from the main screen's tab with two
 * body-scale records, and directly with none. The checks are one bar per record in the first case
 * and the no-data text in the second. AppRun and StubBackend supply the sign-in, the records, the
 * launch and the looper idling.
 */
package com.zq.cofofitapp.page.chart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeightTrendActivityTest {

    @After
    public void tearDown() {
        AppRun.idle(50);
    }

    @Test
    public void myTabsWeightChartOpensOneBarPerRecord() {
        AppRun.returningUser("13900140021");
        AppRun.bodyScaleRecord(72.5);
        AppRun.bodyScaleRecord(71.9);
        AppRun.launchApp();
        MainActivity main = AppRun.next(MainActivity.class);
        main.findViewById(R.id.txt_2).performClick();
        View chart2 = main.findViewById(R.id.chart2);
        // chart2 only appears once the tab's data has arrived, so the test waits for it before
        // clicking.
        AppRun.idleUntil("the weight chart", () -> chart2.getVisibility() == View.VISIBLE);
        chart2.performClick();
        WeightTrendActivity trend = AppRun.next(WeightTrendActivity.class);
        // The chart's data is set once the records load; null means they have not arrived yet.
        AppRun.idleUntil("the bars", () -> trend.chart.getData() != null);
        assertEquals(2, trend.chart.getData().getEntryCount());
        assertEquals(View.GONE, trend.text.getVisibility());
    }

    @Test
    public void noRecordsShowTheNoDataText() {
        StubBackend.signIn("13900140022");
        WeightTrendActivity trend = (WeightTrendActivity) AppRun.start(
                new Intent(RuntimeEnvironment.getApplication(), WeightTrendActivity.class));
        AppRun.idleUntil("the no-data text", () -> trend.text.getVisibility() == View.VISIBLE);
        // With no records the chart still gets a data object, only an empty one.
        assertEquals(0, trend.chart.getData().getEntryCount());
    }
}
