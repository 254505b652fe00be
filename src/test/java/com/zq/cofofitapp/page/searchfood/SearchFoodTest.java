/*
 * Drives the food search flow under Robolectric, from the choose-food screen through the keyword
 * suggestion screen to the results screen and its add dialog. It then checks that the pick reaches
 * ChooseFoodActicity's static list and the search history. A second test pages the results with a
 * pull-up gesture and reports a food with no match. A third closes the keyword screen right after
 * typing and expects no toast. The click, row, text and drag helpers come from ChooseFoodTest, and
 * the static list is shared across tests, so tearDown empties it.
 */
package com.zq.cofofitapp.page.searchfood;

import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.chooseFood;
import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.click;
import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.drag;
import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.row;
import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.sheru;
import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.text;
import static com.zq.cofofitapp.page.choosefood.ChooseFoodTest.toastWithImg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zq.cofofitapp.AppRun;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.StubBackend;
import com.zq.cofofitapp.page.choosefood.ChooseFoodActicity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFoodTest {

    @After
    public void tearDown() {
        // Lets posted work finish first, then clears the static pick list, which would otherwise
        // carry this test's food into the next test's index 0.
        AppRun.idle(50);
        ChooseFoodActicity.list.clear();
    }

    @Test
    public void searchSuggestsFindsAndAddsAFoodThenShowsItInHistory() {
        // Opens the choose-food screen through ChooseFoodTest's chooseFood and sheru helpers for
        // this phone number.
        ChooseFoodActicity choose = chooseFood(sheru("13800001111"));
        click(choose.findViewById(R.id.rl_search));
        SearchKeyWordActivity keywords = AppRun.next(SearchKeyWordActivity.class);
        // Nothing has been searched yet, so the history block starts hidden; the reopen at the end
        // of this test expects it shown with one entry.
        assertEquals(View.GONE, keywords.lySearchhistory.getVisibility());
        keywords.etSearch.setText("Eg");
        // Suggestions arrive asynchronously after typing stops, so this polls for the keyword list
        // instead of idling a fixed time.
        AppRun.idleUntil("suggestions", () -> keywords.lyKeyword.getVisibility() == View.VISIBLE);
        View suggestion = row(keywords.recycleviewKeyword, 0);
        assertEquals("Egg", text(suggestion, R.id.tv));
        // Tapping the suggestion opens the results screen for that keyword, which the next line
        // waits for.
        click(suggestion);

        SearchActivity results = AppRun.next(SearchActivity.class);
        click(row(results.recycleview, 0).findViewById(R.id.img_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test expects a 100-pixel drag on the dialog's ruler to set 100 g, and the dialog to
        // show 144.0 kcal for it.
        drag(dialog.findViewById(R.id.rulerview), 100);
        assertEquals("100g\n144.0 kcal", text(dialog, R.id.tv_calera));
        click(dialog.findViewById(R.id.tv_commit));
        // Committing closes the results screen and adds one food to the choose screen: its counter
        // reads +1 and the stored weight is the 100 g set above.
        assertTrue(results.isFinishing());
        assertEquals("+1", text(choose.findViewById(android.R.id.content), R.id.tv_totalnum));
        assertEquals(100, ChooseFoodActicity.list.get(0).getHeft());

        click(choose.findViewById(R.id.rl_search));
        SearchKeyWordActivity again = AppRun.next(SearchKeyWordActivity.class);
        // Reopening after one search shows the history block with exactly one entry, the keyword
        // that was picked.
        assertEquals(View.VISIBLE, again.lySearchhistory.getVisibility());
        assertEquals(1, again.flowlayout.getChildCount());
        assertEquals("Egg", ((TextView) again.flowlayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void resultsPageOnAndAMissingFoodIsReported() {
        StubBackend.signIn("13800001112");
        // An empty keyword lists every food; the first page holds 10 rows.
        SearchActivity all = search("");
        AppRun.idleUntil("page 1", () -> all.recycleview.getAdapter().getItemCount() == 10);
        // Scrolls to the last row, then sends a synthetic 200-pixel upward drag from 5 pixels
        // above the bottom edge so the refresh layout loads more; every event shares down time t
        // and steps 10 ms.
        all.recycleview.scrollToPosition(9);
        AppRun.idle(50);
        long t = SystemClock.uptimeMillis();
        float x = all.refreshLayout.getWidth() / 2f, y = all.refreshLayout.getHeight() - 5;
        all.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        all.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        all.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 200, 0));
        // The second page adds three rows, bringing the list from 10 to 13.
        AppRun.idleUntil("page 2 appended", () -> all.recycleview.getAdapter().getItemCount() == 13);

        SearchActivity none = search("pizza");
        AppRun.idleUntil("no result", () -> none.lyNodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.lySearchresult.getVisibility());
        // The feedback link on the no-result view reports the missing food; its toast is read
        // through toastWithImg.
        click(none.tvFeedback);
        AppRun.idleUntil("the feedback toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Submitted", toastWithImg());
    }

    /** Typing, then back within the second before suggestions are asked for: the closed screen is left alone. */
    @Test
    public void backRightAfterTypingLeavesTheClosedScreenAlone() {
        StubBackend.signIn("13800001113");
        // setup() takes the keyword screen through create, start and resume, so the text watcher
        // is live before typing.
        ActivityController<SearchKeyWordActivity> controller = Robolectric.buildActivity(SearchKeyWordActivity.class).setup();
        controller.get().etSearch.setText("Eg");
        click(controller.get().findViewById(R.id.toback));
        controller.pause().stop().destroy();
        // Advances 3000 ms of looper time, well past the pause before suggestions are requested,
        // so any pending request would have run by the assertion.
        AppRun.idle(3000);
        // an answer into its unbound views would fail there and show that failure as a toast
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Opens the results screen straight from an intent carrying the keyword extra, skipping the
     * keyword screen.
     */
    private static SearchActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }
}
