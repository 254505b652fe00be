/*
 * Collects the user's sex, birth date, height and weight on the first setup screen and posts them
 * through StepPresenter. The birth date fields start at today's date and are replaced by the
 * date-picker dialog. A shared TextWatcher enables the commit button only while both number fields
 * hold text, and bolds each field that is filled. On a successful post the presenter calls
 * postInfoSuccess, which opens Step2Activity and closes this screen.
 */
package com.zq.cofofitapp.page.step123;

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

/**
 * Implements StepView.Step1 so StepPresenter can report a successful post back here.
 */
public class Step1Activity extends BaseActivity implements StepView.Step1 {
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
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
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * One request bean is reused for every commit, and each commit overwrites all four of its
     * fields.
     */
    PostInfoRequestBean postInfoRequestBean = new PostInfoRequestBean();
    StepPresenter stepPresenter;
    /**
     * Starts with the value that the ly_boy branch sets, so the request has a sex value even if
     * neither option is tapped.
     */
    String sex = "男";

    @Override
    public int layoutId() {
        return R.layout.activity_step1;
    }

    @Override
    public void initView() {
        // Keeps the keyboard hidden when the screen opens, even though the height and weight
        // fields can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A single watcher serves both fields because it rereads both on every change.
        TextChange textChange = new TextChange();
        etHeight.addTextChangedListener(textChange);
        etWeight.addTextChangedListener(textChange);
        stepPresenter = new StepPresenter(this, this);
        tvYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        // Calendar months count from 0, so one is added; in March, for example, MONTH is 2 and the
        // field shows 3.
        tvMonth.setText(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1));
        tvDay.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
    }

    @OnClick({R.id.ly_boy, R.id.ly_girl, R.id.tv_year, R.id.tv_commit, R.id.tv_month, R.id.tv_day, R.id.rb_boy, R.id.rb_girl})
    public void onViewClicked(View view) {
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
                // The commit only runs when isFastClick() returns false.
                if (!ButtonFastClickUtil.isFastClick()) {
                    // The date is joined as year, 年, month, 月, day, 日, for example 1990, 5 and 20
                    // give 1990年5月20日, with no zero padding.
                    postInfoRequestBean.setBirthday(tvYear.getText().toString() + "年" + tvMonth.getText().toString() + "月" + tvDay.getText().toString() + "日");
                    // Height must read as a whole number and weight as a decimal; the button is
                    // enabled only when both fields are non-empty, but their content is not
                    // checked here.
                    postInfoRequestBean.setHeight((Integer.parseInt(etHeight.getText().toString())));
                    postInfoRequestBean.setSex(sex);
                    postInfoRequestBean.setWeight(Double.parseDouble(etWeight.getText().toString()));
                    // Nothing more happens here; moving to the next screen waits for
                    // postInfoSuccess.
                    stepPresenter.postInfo(postInfoRequestBean);
                }
                break;
            // Tapping the year, the month or the day opens the same dialog, which sets all three
            // fields at once.
            case R.id.tv_year:
                showChooseDataDialog();
                break;
            case R.id.tv_month:
                showChooseDataDialog();
                break;
            case R.id.tv_day:
                showChooseDataDialog();
                break;
        }
    }

    private void showChooseDataDialog() {
        DialogView_datapicker dialogView_datapicker = new DialogView_datapicker(Step1Activity.this);
        dialogView_datapicker.showDialog();
        // The listener is attached after showDialog; chosen values are written to the fields
        // exactly as the dialog passes them.
        dialogView_datapicker.ChoosedataListern(new DialogView_datapicker.ChoosedataListern() {
            @Override
            public void onChange(String year, String month, String day) {
                tvYear.setText(year);
                tvMonth.setText(month);
                tvDay.setText(day);
            }
        });

    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are checked on every keystroke, whichever one changed, so the button
            // state always reflects both.
            boolean hasWeight = false, hasHeight = false;

            if (etWeight.getText().length() > 0) {
                hasWeight = true;
            }
            if (etHeight.getText().length() > 0) {
                hasHeight = true;
            }

            // The non-short-circuit & gives the same result as && here, since both sides are plain
            // booleans.
            if (hasWeight & hasHeight) {
                tvCommit.setEnabled(true);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.back_click_new));
            } else {
                tvCommit.setEnabled(false);
                tvCommit.setBackground(getResources().getDrawable(R.drawable.back_unclick_new));
            }
            if (hasWeight) {
                etWeight.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                etWeight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
            if (hasHeight) {
                etHeight.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                etHeight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void postInfoSuccess(PostInfoResponseBean responseBean) {

        // The "from" extra tells Step2Activity which screen opened it.
        Intent intent = new Intent();
        intent.setClass(this, Step2Activity.class);
        intent.putExtra("from", "step1activity");
        startActivity(intent);
        // finish() removes this screen from the back stack, so going back from Step2 does not
        // return here.
        finish();
    }
}
