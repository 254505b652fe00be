/*
 * Checks that the search history keeps five distinct terms, newest first, and skips an empty term.
 */
package com.zq.cofofitapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceUtilTest {

    @Test
    public void foodHistoryKeepsTheFiveNewestWithoutRepeats() {
        for (String s : new String[]{"rice", "egg", "milk", "apple", "bread", "egg", "fish"}) {
            SharePreferenceUtil.saveSearchHistory(s);
        }
        SharePreferenceUtil.saveSearchHistory("");
        // Newest first, the saves run fish, egg, bread, apple, milk, rice: the repeated egg moves
        // forward, and rice, the sixth, drops off.
        assertEquals(Arrays.asList("fish", "egg", "bread", "apple", "milk"), SharePreferenceUtil.getSearchHistory());
    }
}
