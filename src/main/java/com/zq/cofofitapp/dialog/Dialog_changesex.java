/*
 * Shows a bottom dialog with a two-entry wheel of localized sex labels and hands the selected
 * label to a listener on commit. setMode fills the wheel with the labels as displayed values over
 * indices 0 and 1. The change listener maps each new index back into the same array to update
 * s_sex.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;

public class Dialog_changesex extends AbstractDialog implements View.OnClickListener {
    private NumberPicker number_picker_sex;
    private TextView tv_commit;
    private TextView tv_cancle;

    //默认性别
    private String s_sex=MyApplication.getAppContext().getString(R.string.nan);
    /**
     * The labels are read from the application context when the dialog object is created; index 0
     * equals the default s_sex.
     */
    private String[] sex={MyApplication.getAppContext().getString(R.string.nan), MyApplication.getAppContext().getString(R.string.nv)};
    private Context context;

    private ChoosesexListern choosesexListern;

    public interface  ChoosesexListern{
        void  onChange(String sex);
    }
    /**
     * Setter for the callback; commit calls it directly, so it must be set before the user can
     * press commit.
     */
    public void ChoosesexListern(ChoosesexListern choosesexListern){
        this.choosesexListern=choosesexListern;
    }

    public Dialog_changesex(Context context) {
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
    public void onClick(View view) {
        switch (view.getId()){
            //点击确定
            case R.id.tv_commit:
               choosesexListern.onChange(s_sex);
               cancelDialog();
                break;
            //取消
            case R.id.tv_cancle:
                cancelDialog();
                break;

        }
    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_changesex_layout, Gravity.BOTTOM,false);
    }

    @Override
    public void initView(Window window) {
        number_picker_sex=window.findViewById(R.id.number_picker_sex);
        tv_commit=window.findViewById(R.id.tv_commit);
        tv_cancle=window.findViewById(R.id.tv_cancle);

        setMode(sex);
        number_picker_sex.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is an index from 0 to sex.length - 1, so it selects the label shown on
                // the wheel, e.g. 1 gives the second label.
                s_sex=sex[newVal];
            }
        });
        tv_commit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    /**
     * 设置 数据
     * @param strmodel
     */
    private void setMode(String[] strmodel) {
        // Displayed values are set first, and the range 0 to length - 1 must match the array size,
        // here 0 to 1.
        number_picker_sex.setDisplayedValues(strmodel);
        number_picker_sex.setMinValue(0);
        number_picker_sex.setMaxValue(strmodel.length - 1);
        number_picker_sex.setValue(0);
        // Without wrapping, the two entries stay a plain list instead of repeating around the
        // wheel.
        number_picker_sex.setWrapSelectorWheel(false);
    }
}
