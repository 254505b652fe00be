/*
 * Shows a centred progress dialog through showDialog_uncancle, and setdata lets the caller change
 * its message text.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;

public class Dialog_progress extends AbstractDialog {
    private Context context;
    private TextView text;
    private String str_s;

    public Dialog_progress(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showDialog() {
        showDialog_uncancle(R.layout.dialog_progress_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window window) {
        text = window.findViewById(R.id.text);
    }


    @Override
    public void cancelListern(AlertDialog dialog) {
    }

    /**
     * text is assigned only in initView, so setdata must come after the view is set up. Called
     * earlier, it dereferences a null field.
     */
    public void setdata(String s) {
        str_s = s;
        text.setText(str_s);
    }
}
