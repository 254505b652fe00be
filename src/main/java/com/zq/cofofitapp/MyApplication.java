/*
 * Keeps app-wide state in statics set up in onCreate: the application context, the language code,
 * and a list of live activities. Lifecycle callbacks add each activity on creation and remove it
 * on destruction, so finishAllActivity can close every open screen.
 */
package com.zq.cofofitapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {
    /**
     * Null until Application.onCreate has run, and getAppContext returns it as is.
     */
    private static Context context;
    /**
     * "zh_CN" when the system language is Chinese, else "en_US"; sent as the lang header and
     * compared by the screens, so it is never null.
     */
    public static String languageType = "zh_CN";
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Read once per process from the default locale, so a language change made later is seen
        // only after the process restarts.
        languageType = "zh".equals(Locale.getDefault().getLanguage()) ? "zh_CN" : "en_US";
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getAppContext() {
        return context;
    }

    public static void finishAllActivity() {
        // Loops over a copy because destroyed activities remove themselves from the shared list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
