/*
 * Bottom dialog with two number pickers, one for the whole part of a weight (10 to 200) and one
 * for a single decimal digit (0 to 9). Every picker change copies both current values into the
 * string fields. The commit button hands those two strings to the registered listener and closes
 * the dialog; cancel just closes it. A listener must be set before commit for the values to be
 * delivered.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zq.cofofitapp.R;

/**
 * 选择体重整数位和小数位的弹窗
 */

public class Dialog_changeweight extends AbstractDialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    NumberPicker number_picker_weight1;
    NumberPicker number_picker_weight2;
    TextView tv_commit;
    TextView tv_cancle;
    ChooseweightListern chooseweightListern;
    /**
     * These defaults match the pickers' starting values set in initView, so committing without
     * touching either picker still reports 70 and 5.
     */
    String s_weight1 = "70";
    String s_weight2 = "5";
    Context context;

    /**
     * Despite the capitalised name, this is the setter for the commit callback; without it, commit
     * only closes the dialog.
     */
    public void ChooseweightListern(ChooseweightListern chooseweightListern) {
        this.chooseweightListern = chooseweightListern;
    }

    public Dialog_changeweight(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_chooseweight_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window win) {
        number_picker_weight1 = win.findViewById(R.id.number_picker_weight1);
        number_picker_weight2 = win.findViewById(R.id.number_picker_weight2);
        tv_commit = win.findViewById(R.id.tv_commit);
        tv_cancle = win.findViewById(R.id.tv_cancle);

        number_picker_weight1.setMinValue(10);
        number_picker_weight1.setMaxValue(200);
        number_picker_weight1.setValue(70);
        number_picker_weight1.setWrapSelectorWheel(true);

        number_picker_weight2.setMinValue(0);
        number_picker_weight2.setMaxValue(9);
        number_picker_weight2.setValue(5);
        number_picker_weight2.setWrapSelectorWheel(true);

        number_picker_weight1.setOnValueChangedListener(this);
        number_picker_weight2.setOnValueChangedListener(this);
        tv_commit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads both pickers rather than using newVal, because the same listener serves both; e.g.
        // moving the first picker to 72 while the second is at 5 stores "72" and "5".
        s_weight1 = number_picker_weight1.getValue() + "";
        s_weight2 = number_picker_weight2.getValue() + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (chooseweightListern != null) {
                    chooseweightListern.onChange(s_weight1, s_weight2);
                }
                cancelDialog();
                break;
            case R.id.tv_cancle:
                cancelDialog();
                break;
        }
    }

    public interface ChooseweightListern {
        void onChange(String weight1, String weight2);
    }

}
