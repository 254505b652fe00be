/*
 * Inflates every layout in the app's own res/layout folder under AppTheme in Robolectric and fails
 * with the root cause of each layout that will not inflate, reporting all failures at once.
 */
package com.zq.cofofitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Every layout of the app's own res/layout inflates under the app's theme. */
    @Test
    public void everyAppLayoutInflates() throws Exception {
        List<String> own = new ArrayList<>();
        // The path is relative to the working directory, so the test has to run from the module
        // folder; names are file names without .xml, to match R.layout fields.
        for (String file : new File("src/main/res/layout").list()) {
            own.add(file.replace(".xml", ""));
        }
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> inflated = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds layouts from libraries; only those with a file in the app's own
            // folder are tried.
            if (!own.contains(field.getName())) {
                continue;
            }
            try {
                // Inflating into a FrameLayout parent with attach set to true lets the root
                // element's layout params resolve as they would in a real parent.
                inflater.inflate(field.getInt(null), new FrameLayout(inflater.getContext()), true);
                inflated.add(field.getName());
            } catch (RuntimeException | LinkageError e) {
                // Inflation errors wrap the underlying failure, so the innermost cause is what
                // gets recorded.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        inflated.sort(null);
        own.sort(null);
        // Equal sorted lists mean each layout file had a matching R field and inflated.
        assertEquals(own, inflated);
    }
}
