/*
 * Shows a bottom dialog with two wheel pickers, hour (0–23) and minute (0–59), both starting at
 * the current time, and reports the chosen values to a registered listener on commit. initView
 * configures the pickers and wires the listeners. onValueChange keeps s_hour and s_minute in step
 * with both wheels. onClick either hands those strings to the listener and closes, or just closes.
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

public class DialogView_timepicker extends AbstractDialog implements NumberPicker.OnValueChangeListener, View.OnClickListener{

    NumberPicker number_picker_hour;
    NumberPicker number_picker_minute;

    String s_hour;
    String s_minute;
    TextView tv_commit;
    TextView tv_cancle;

    Calendar calendar;
    Context context;
    ChoosedataListern choosedataListern;
    /**
     * Callback for the commit button; hour and minute arrive as unpadded decimal strings, e.g. "9"
     * and "5" for 09:05.
     */
    public interface  ChoosedataListern{
        void  onChange(String hour,String minute);
    }
    /**
     * Setter for the callback despite its type-like name; with no listener set, commit only closes
     * the dialog.
     */
    public void ChoosedataListern(ChoosedataListern choosedataListern){
        this.choosedataListern=choosedataListern;
    }

    public DialogView_timepicker(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void cancelListern(AlertDialog alertDialog) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_choosetime_layout, Gravity.BOTTOM,false);
    }

    @Override
    public void initView(Window window) {
        number_picker_hour=window.findViewById(R.id.number_picker_hour);
        number_picker_minute=window.findViewById(R.id.number_picker_minute);
        tv_commit=window.findViewById(R.id.tv_commit);
        tv_cancle=window.findViewById(R.id.tv_cancle);

        //默认时间
        calendar=Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute =calendar.get(Calendar.MINUTE);
        // The strings are seeded here so that committing without touching either wheel still
        // reports the current time.
        s_hour=String.valueOf(hour);
        s_minute=String.valueOf(minute);

        //数据更新
        number_picker_hour.setMinValue(0);
        number_picker_hour.setMaxValue(23);
        number_picker_hour.setValue(hour);
        // Wrapping lets the hour wheel roll from 23 back to 0 and the reverse.
        number_picker_hour.setWrapSelectorWheel(true);

        number_picker_minute.setMinValue(0);
        number_picker_minute.setMaxValue(59);
        number_picker_minute.setValue(minute);
        number_picker_minute.setWrapSelectorWheel(true);

        number_picker_hour.setOnValueChangedListener(this);
        number_picker_minute.setOnValueChangedListener(this);
        tv_commit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.tv_commit:
               if (choosedataListern != null){
                   choosedataListern.onChange(s_hour,s_minute);
               }
               cancelDialog();
               break;
           case R.id.tv_cancle:
               cancelDialog();
               break;
       }
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Both values are read from the pickers instead of using newVal, since this one listener
        // serves both wheels and need not tell which one moved.
        s_hour=String.valueOf(number_picker_hour.getValue());
        s_minute=String.valueOf(number_picker_minute.getValue());
    }
}
