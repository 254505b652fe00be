/*
 * Shows and hides the soft keyboard for an EditText through the InputMethodManager obtained from
 * MyApplication's context on each call. The class is used through one lazily created shared
 * instance.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zq.cofofitapp.MyApplication;

public class KeyBroadUtil {
    static KeyBroadUtil instance = null;

    private KeyBroadUtil () {

    }
    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static KeyBroadUtil getInstance() {
        if (instance == null) {
            instance = new KeyBroadUtil();
        }
        return instance;
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(EditText editText){
        InputMethodManager imm = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the view must be attached to a window for the
        // keyboard to be dismissed.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * 打开键盘
     */
    public void openKeyBoard(final EditText editText) {
        // Making the view focusable in touch mode is what lets requestFocus succeed when the user
        // has not tapped it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is shown 200 ms after focus is requested, on the UI thread.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) MyApplication.getAppContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                //将光标定位到文字的最后方
                editText.setSelection(editText.getText().length());
            }
        }, 200);

    }
}
