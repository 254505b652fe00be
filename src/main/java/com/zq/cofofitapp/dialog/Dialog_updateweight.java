/*
 * Shows a centred dialog with a text field pre-filled with the given weight. On commit it passes
 * the entered text to the optional UpdateWeightListener.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.utils.ToastUtil;

public class Dialog_updateweight extends AbstractDialog implements View.OnClickListener {
    private TextView tv_commit;
    private EditText et_weight;
    private Context context;
    private UpdateWeightListener updateWeightListener;
    /**
     * initView puts this into the field and places the cursor after its last character. A null
     * weight leaves the field empty, with the cursor at 0.
     */
    private String weight;

    public void setUpdateWeightListener(UpdateWeightListener updateWeightListener) {
        this.updateWeightListener = updateWeightListener;
    }

    public Dialog_updateweight(Context context, String weight) {
        super(context);
        this.context = context;
        this.weight = weight;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // With no listener set, the input is not checked at all, and commit just closes
                // the dialog even when the field is empty.
                if (updateWeightListener != null) {
                    // Only emptiness is checked. The text is passed on unparsed, so input such as
                    // "abc" or a single space reaches the listener exactly as typed.
                    if (!TextUtils.isEmpty(et_weight.getText().toString())) {
                        updateWeightListener.toNotify(et_weight.getText().toString());
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.main_inputweight));
                        return;
                    }
                }
                // The dialog closes on commit, except after the empty-input toast, so a weight can
                // still be typed.
                cancelDialog();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showDialog() {
        showDialog(R.layout.dialog_updateweight_layout, Gravity.CENTER, false);
    }

    @Override
    public void initView(Window window) {
        tv_commit = window.findViewById(R.id.tv_commit);
        et_weight = window.findViewById(R.id.et_weight);
        tv_commit.setOnClickListener(this);
        et_weight.setText(weight);
        et_weight.setSelection(et_weight.getText().toString().length());
    }

    @Override
    public void cancelListern(AlertDialog dialog) {

    }

    public interface UpdateWeightListener {
        void toNotify(String weight);
    }
}
