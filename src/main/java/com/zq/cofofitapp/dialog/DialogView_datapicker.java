/*
 * Bottom dialog with three wheels for year, month and day, starting at today. initView fills the
 * wheels and caches the current choice as strings. Every wheel change refreshes those strings and
 * the day range. Confirming hands the strings to the registered listener and closes the dialog.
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

public class DialogView_datapicker extends AbstractDialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    Context context;
    NumberPicker number_picker_year;
    NumberPicker number_picker_month;
    NumberPicker number_picker_day;
    TextView tv_commit;
    TextView tv_cancle;
    Calendar calendar;
    String s_year;
    String s_month;
    String s_day;
    ChoosedataListern choosedataListern;
    /**
     * Setter for the confirm callback; if it is never called, confirming only closes the dialog.
     */
    public void ChoosedataListern(ChoosedataListern choosedataListern){
        this.choosedataListern = choosedataListern;
    }
    public DialogView_datapicker(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_choosedata_layout, Gravity.BOTTOM, false);
    }


    @Override
    public void initView(Window window) {
        number_picker_year = window.findViewById(R.id.number_picker_year);
        number_picker_month = window.findViewById(R.id.number_picker_month);
        number_picker_day = window.findViewById(R.id.number_picker_day);
        tv_commit = window.findViewById(R.id.tv_commit);
        tv_cancle = window.findViewById(R.id.tv_cancle);
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12 on the wheel and in
        // s_month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Seeded with today so that confirming without touching a wheel still reports a full date.
        s_year = String.valueOf(year);
        s_month = String.valueOf(month);
        s_day = String.valueOf(day);
        // Gives 201 selectable years, 100 on either side of the current one.
        number_picker_year.setMinValue(year - 100);
        number_picker_year.setMaxValue(year + 100);
        number_picker_year.setValue(year);
        number_picker_year.setWrapSelectorWheel(true);

        number_picker_month.setMinValue(1);
        number_picker_month.setMaxValue(12);
        number_picker_month.setValue(month);
        number_picker_month.setWrapSelectorWheel(true);


        number_picker_day.setMinValue(1);
        // The day wheel starts at the length of the current month, e.g. 30 for a 30-day month.
        number_picker_day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        number_picker_day.setValue(day);
        number_picker_day.setWrapSelectorWheel(true);


        number_picker_year.setOnValueChangedListener(this);
        number_picker_month.setOnValueChangedListener(this);
        number_picker_day.setOnValueChangedListener(this);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                cancelDialog();
                break;
            case R.id.tv_commit:

                if (choosedataListern!=null){
                    // Values are plain unpadded numbers, e.g. "3" for March, with the month
                    // counting from 1.
                    choosedataListern.onChange(s_year,s_month,s_day);
                }
              cancelDialog();
                break;

        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Every wheel is read on any change, not just newVal, so all three strings stay in step
        // whichever wheel moved. The day wheel ends at the chosen month's last day.
        calendar.set(number_picker_year.getValue(), number_picker_month.getValue() - 1, 1);
        // With the calendar pinned to day 1 of the chosen year and month, the actual maximum is
        // that month's length, e.g. 29 for February in a leap year.
        number_picker_day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        s_year = String.valueOf(number_picker_year.getValue());
        s_month = String.valueOf(number_picker_month.getValue());
        s_day = String.valueOf(number_picker_day.getValue());
    }

    /**
     * Receives the confirmed year, month and day as strings.
     */
    public interface ChoosedataListern{
        void onChange(String year,String month,String day);
    }
}
