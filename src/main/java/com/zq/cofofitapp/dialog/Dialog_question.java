/*
 * Shows a centred information dialog whose title and body depend on the type given at
 * construction. Its one button only closes the dialog.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;

public class Dialog_question extends AbstractDialog implements View.OnClickListener {
    TextView tv_commit;
    Context context;
    /**
     * initView picks the text pair from this value. 1 selects the whatisbmi and bmiintroduction
     * strings, and any other value, including 0, selects the whatusdaixielv and
     * daixielvintroduction strings.
     */
    int type;
    TextView text1, text2;

    public Dialog_question(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // tv_commit is the only view given this listener, so this case covers every click the
        // dialog handles.
        switch (view.getId()) {
            case R.id.tv_commit:
                cancelDialog();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_question_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window window) {
        tv_commit = window.findViewById(R.id.tv_commit);
        text1 = window.findViewById(R.id.text1);
        text2 = window.findViewById(R.id.text2);
        tv_commit.setOnClickListener(this);
        if (type == 1) {
            text1.setText(R.string.whatisbmi);
            text2.setText(context.getString(R.string.bmiintroduction));
        } else {
            text1.setText(R.string.whatusdaixielv);
            text2.setText(R.string.daixielvintroduction);
        }
    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }
}
