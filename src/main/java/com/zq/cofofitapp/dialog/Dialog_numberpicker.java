/*
 * Shows a bottom-anchored hour-and-minute picker and reports the chosen time as two strings.
 * initView sets up two wrapping wheels, 0–23 and 0–59, both starting at 0, and caches their values
 * in s_hour and s_minute. onValueChange re-reads both wheels whenever either one moves, so the
 * cache matches the wheels at commit time. Pressing commit hands the cached strings to the
 * optional ChoosedataListern and closes the dialog; cancel only closes it.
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

import java.util.Calendar;

public class Dialog_numberpicker extends AbstractDialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    NumberPicker number_picker_hour;
    NumberPicker number_picker_minute;
    Calendar calendar;
    TextView tv_commit, tv_cancle;
    /**
     * Plain decimal strings with no zero padding: hour 9 and minute 5 arrive as "9" and "5", not
     * "09" and "05".
     */
    String s_hour, s_minute;
    ChoosedataListern choosedataListern;
    Context context;

    /**
     * Setter for the optional callback. If it is never called, commit still closes the dialog but
     * reports nothing.
     */
    public void ChoosedataListern(ChoosedataListern choosedataListern) {
        this.choosedataListern = choosedataListern;
    }

    public Dialog_numberpicker(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_choosetime_layout, Gravity.BOTTOM, false);
    }

    @Override
    public void initView(Window window) {
        number_picker_hour = window.findViewById(R.id.number_picker_hour);
        number_picker_minute = window.findViewById(R.id.number_picker_minute);
        tv_commit = window.findViewById(R.id.tv_commit);
        tv_cancle = window.findViewById(R.id.tv_cancle);
        //获取系统日历对象
        calendar = Calendar.getInstance();
        //设置numberpicker的初始值
        number_picker_hour.setMinValue(0);
        number_picker_hour.setMaxValue(23);
        number_picker_hour.setValue(0);
        number_picker_hour.setWrapSelectorWheel(true);
        number_picker_minute.setMinValue(0);
        number_picker_minute.setMaxValue(59);
        number_picker_minute.setValue(0);
        number_picker_minute.setWrapSelectorWheel(true);
        // Seeds the cache from the wheels, so committing without touching either wheel reports "0"
        // and "0".
        s_hour = String.valueOf(number_picker_hour.getValue());
        s_minute = String.valueOf(number_picker_minute.getValue());
        //监听值得变化
        number_picker_hour.setOnValueChangedListener(this);
        number_picker_minute.setOnValueChangedListener(this);
        tv_commit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (choosedataListern != null)
                    choosedataListern.onChange(s_hour, s_minute);
                cancelDialog();
                break;
            case R.id.tv_cancle:
                cancelDialog();
                break;

        }
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Both values are read back from the wheels rather than taken from newVal, because this
        // one listener serves both pickers and numberPicker is never checked.
        s_hour = String.valueOf(number_picker_hour.getValue());
        s_minute = String.valueOf(number_picker_minute.getValue());
    }

    public interface ChoosedataListern {
        void onChange(String s_hour, String s_minute);
    }

}
