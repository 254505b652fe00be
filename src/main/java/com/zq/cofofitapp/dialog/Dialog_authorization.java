/*
 * Shows a dialog at the top of the screen that displays a title supplied by the caller and closes
 * when its cancel view is clicked.
 */
package com.zq.cofofitapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zq.cofofitapp.R;

public class Dialog_authorization extends AbstractDialog implements View.OnClickListener {

    TextView tv_title;
    String title;
    TextView tv_commit;
    TextView tv_cancle;
    Context context;

        private LogoutListern logoutListern;
        public interface  LogoutListern{
            void  toNotify();
        }
        public void setLogoutListern(LogoutListern logoutListern) {
            this.logoutListern = logoutListern;
        }

    /**
     * The title is only stored here and written to the view in initView, so it must be passed at
     * construction.
     */
    public Dialog_authorization(Context context,String title) {
        super(context);
        this.context = context;
        this.title=title;
    }

    @Override
    public void cancelListern(AlertDialog alertDialog) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only tv_cancle is given this click listener, so the single case covers every click the
        // dialog receives.
        switch (view.getId()){
            case R.id.tv_cancle:
                cancelDialog();
                break;
        }
    }

    @Override
    public void showDialog() {
    showDialog(R.layout.dialog_authorization_layout, Gravity.TOP,false);
    }

    @Override
    public void initView(Window window) {
        tv_cancle=window.findViewById(R.id.tv_cancle);
        // The title view is found by id titles and filled with the title given to the constructor.
        tv_title=window.findViewById(R.id.titles);

        tv_cancle.setOnClickListener(this);
        tv_title.setText(title);
    }
}
