/*
 * Shows a bottom dialog with one wheel for height from 100 to 250, starting at 170, and passes the
 * chosen value as a string to a listener on commit. onValueChange keeps s_height matched to the
 * wheel. onClick either reports the value and closes, or just closes.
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

public class Dialog_changeheight extends AbstractDialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    NumberPicker number_picker_height;
    TextView tv_commit;
    TextView tv_cancle;

    //默认身高
    String s_height="170";
    Context context;

    ChooseheightListern chooseheightListern;

    public interface  ChooseheightListern{
        void  onChange(String height);
    }
    /**
     * Setter for the callback despite its type-like name; with no listener set, commit just closes
     * the dialog.
     */
    public void ChooseheightListern(ChooseheightListern chooseheightListern){
        this.chooseheightListern=chooseheightListern;
    }

    public Dialog_changeheight(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void cancelListern(AlertDialog alertDialog) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
    showDialog(R.layout.dialog_chooseheight_layout, Gravity.BOTTOM,false);
    }

    @Override
    public void initView(Window window) {
        number_picker_height=window.findViewById(R.id.number_picker_height);
        tv_commit=window.findViewById(R.id.tv_commit);
        tv_cancle=window.findViewById(R.id.tv_cancle);

        // The start value below and the field default are both 170, so committing without
        // scrolling reports "170".
        number_picker_height.setMinValue(100);
        number_picker_height.setMaxValue(250);
        number_picker_height.setValue(170);
        // Wrapping lets the wheel roll from 250 to 100 and back.
        number_picker_height.setWrapSelectorWheel(true);

        number_picker_height.setOnValueChangedListener(this);
        tv_commit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
       // Read from the picker instead of newVal; with only one wheel, both give the same number.
       s_height=String.valueOf(number_picker_height.getValue());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //点击确定
            case R.id.tv_commit:
               if (chooseheightListern != null){
                   chooseheightListern.onChange(s_height);
               }
               // The dialog closes on commit whether or not a listener was set.
               cancelDialog();
                break;
            //取消
            case R.id.tv_cancle:
                cancelDialog();
                break;
        }
    }
}
