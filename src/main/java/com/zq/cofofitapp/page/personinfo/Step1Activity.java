/*
 * Collects body data on the first setup step: weight, height, a sex chosen from two rows and a
 * birth date picked from a dialog. A shared text watcher enables the commit button only while both
 * number fields hold text. Commit fills one request bean and hands it to StepPresenter. The
 * presenter's success callback then opens Step2Activity, marked as coming from this step, and
 * closes this screen.
 */
package com.zq.cofofitapp.page.personinfo;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.dialog.DialogView_datapicker;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.step123.presenter.StepPresenter;
import com.zq.cofofitapp.page.step123.view.StepView;
import com.zq.cofofitapp.utils.ButtonFastClickUtil;

import java.util.Calendar;

public class Step1Activity extends BaseActivity implements StepView.Step1 {
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.ly_boy)
    LinearLayout lyBoy;
    @BindView(R.id.ly_girl)
    LinearLayout lyGirl;
    /**
     * Reused across commits. Each commit overwrites all four of its fields before posting.
     */
    PostInfoRequestBean postInfoRequestBean = new PostInfoRequestBean();
    StepPresenter stepPresenter;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Starts as 男 before any row is tapped. The ly_boy and ly_girl rows switch it between 男 and 女.
     */
    String sex = "男";

    @Override
    public void initView() {
        //隐藏软件盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // One watcher serves both fields and re-reads both on every change, so editing either one
        // updates the button.
        TextChange textChange = new TextChange();
        etHeight.addTextChangedListener(textChange);
        etWeight.addTextChangedListener(textChange);
        stepPresenter = new StepPresenter(this, this);

        tvYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        // Calendar.MONTH counts from zero, so 1 is added: a MONTH of 0 shows as 1. The three
        // fields start at today's date until the picker changes them.
        tvMonth.setText(String.valueOf((Calendar.getInstance().get(Calendar.MONTH) + 1)));
        tvDay.setText(String.valueOf(Calendar.getInstance().get(Calendar.DATE)));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_step1;
    }

    @OnClick({R.id.ly_boy, R.id.ly_girl, R.id.tv_commit, R.id.rb_boy, R.id.rb_girl, R.id.tv_year, R.id.tv_month, R.id.tv_day})
    public void onViewClicked(View view) {
        // Clicks on rb_boy and rb_girl are routed here too but match no case, so only the ly_ rows
        // change the selected sex.
        switch (view.getId()) {
            case R.id.ly_boy:
                rbBoy.setBackgroundResource(R.drawable.radiobuttom_check);
                rbGirl.setBackgroundResource(R.drawable.radiobuttom_uncheck);
                sex = "男";
                break;
            case R.id.ly_girl:
                rbBoy.setBackgroundResource(R.drawable.radiobuttom_uncheck);
                rbGirl.setBackgroundResource(R.drawable.radiobuttom_check);
                sex = "女";
                break;
            case R.id.tv_commit:
                if (!ButtonFastClickUtil.isFastClick()) {
                    // The birthday is sent as one string, year + 年 + month + 月 + day + 日, built
                    // from whatever the three text views show.
                    postInfoRequestBean.setBirthday(tvYear.getText().toString() + "年" + tvMonth.getText().toString() + "月" + tvDay.getText().toString() + "日");
                    // Height is parsed as a whole number and weight as a float. The watcher only
                    // checks that both fields are non-empty, so their content must be numeric for
                    // these parses to succeed.
                    postInfoRequestBean.setHeight(Integer.parseInt(etHeight.getText().toString()));
                    postInfoRequestBean.setSex(sex);
                    postInfoRequestBean.setWeight(Float.parseFloat(etWeight.getText().toString()));
                    stepPresenter.postInfo(postInfoRequestBean);
                }
                break;
            case R.id.tv_year:
            case R.id.tv_month:
            case R.id.tv_day:
                showChooseDataDialog();
                break;
        }
    }

    private void showChooseDataDialog() {
        // A new picker is built on each tap. Its listener writes the chosen year, month and day
        // strings straight back into the three text views that commit reads.
        DialogView_datapicker datapicker = new DialogView_datapicker(this);
        datapicker.showDialog();
        datapicker.ChoosedataListern(new DialogView_datapicker.ChoosedataListern() {
            @Override
            public void onChange(String year, String month, String day) {
                tvYear.setText(year);
                tvMonth.setText(month);
                tvDay.setText(day);
            }
        });
    }


    @Override
    public void postInfoSuccess(PostInfoResponseBean bean) {
        Intent intent = new Intent();
        intent.setClass(Step1Activity.this, Step2Activity.class);
        // Step2Activity checks this extra to label its button and to continue to Step3Activity
        // after its own post succeeds.
        intent.putExtra("from", "step1activity");
        startActivity(intent);
        finish();
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean weightFilled = etWeight.getText().length() > 0;
            boolean heightFilled = etHeight.getText().length() > 0;
            // The button is enabled with R.drawable.login_commit only when both fields are
            // non-empty; otherwise it is disabled with R.drawable.login_commit_unclick. Each field
            // is also drawn bold while it holds text.
            boolean buttonEnable = weightFilled & heightFilled;
            if (buttonEnable) {
                tvCommit.setEnabled(true);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_commit));//设置背景
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_commit_unclick));//设置背景
            }
            if (weightFilled) {
                etWeight.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                etWeight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (heightFilled) {
                etHeight.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                etHeight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
