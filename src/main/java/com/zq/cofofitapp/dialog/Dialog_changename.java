/*
 * Shows a centered dialog with a text field pre-filled with the current nickname, and passes the
 * edited text to a listener when commit is clicked. When a listener is set, empty input shows a
 * toast instead of calling it. The dialog closes after every commit click.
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

public class Dialog_changename extends AbstractDialog implements View.OnClickListener {
    private TextView tv_commit;
    private Context context;
    private EditText et_nickname;
    private String nickname;

    private UpdateNameListener updateNameListener;
    public interface  UpdateNameListener{
        void  toNotify(String name);
    }
    public void setUpdateNameListener(UpdateNameListener updateNameListener) {
        this.updateNameListener = updateNameListener;
    }

    public Dialog_changename(Context context,String nickname) {
        super(context);
        this.context = context;
        this.nickname=nickname;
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
            case R.id.tv_commit:
                if (updateNameListener != null){
                    // The emptiness check runs only when a listener is set; with none, commit just
                    // closes.
                    if (!TextUtils.isEmpty(et_nickname.getText().toString())){
                        updateNameListener.toNotify(et_nickname.getText().toString());
                    }else{
                        ToastUtil.showToast(context,context.getString(R.string.main_inputweight));
                    }
                }
                // Closing also follows the empty-input toast, so the user must reopen the dialog
                // to try again.
                cancelDialog();
                break;
        }
    }

    @Override
    public void showDialog() {
    showDialog(R.layout.dialog_changename_layout, Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        tv_commit=window.findViewById(R.id.tv_commit);
        et_nickname=window.findViewById(R.id.et_nickname);
        tv_commit.setOnClickListener(this);

        et_nickname.setText(nickname);
        // Moves the cursor to the end of the pre-filled text, e.g. to position 5 for a
        // five-character nickname.
        et_nickname.setSelection(et_nickname.getText().toString().length());
    }
}
