package org.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

// Stand-in for UltimateBar (org.zackratos.ultimatebar, served by no registry here): an immersive
// status bar, transparent over the screen's content.
public class UltimateBar {
    private final Activity mActivity;

    public UltimateBar(Activity activity) {
        mActivity = activity;
    }

    public void setImmersionBar() {
        Window window = mActivity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
