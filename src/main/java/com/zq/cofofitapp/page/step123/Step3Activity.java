/*
 * Third onboarding screen: the user picks a listed condition, types another one, or picks none. On
 * start it requests the disease list and labels the four fixed radio buttons with the first four
 * names. A checked-change listener records the choice in type and toggles the free-text area.
 * Commit sends the choice through one of two presenter calls, or skips the request for "none".
 * Both success callbacks show a toast and open MainActivity.
 */
package com.zq.cofofitapp.page.step123;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.MyRadioGroup;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.page.main.MainActivity;
import com.zq.cofofitapp.page.step123.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherRequestBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.presenter.StepPresenter;
import com.zq.cofofitapp.page.step123.view.StepView;
import com.zq.cofofitapp.utils.ToastUtil;

public class Step3Activity extends BaseActivity implements StepView.Step3 {
    @BindView(R.id.rb_tangniao)
    RadioButton rbTangniao;
    @BindView(R.id.rb_sangao)
    RadioButton rbSangao;
    @BindView(R.id.rb_tongfeng)
    RadioButton rbTongfeng;
    @BindView(R.id.rb_yunqi)
    RadioButton rbYunqi;
    @BindView(R.id.rb_qita)
    RadioButton rbQita;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.radio_group)
    MyRadioGroup radioGroup;
    @BindView(R.id.et_qita)
    EditText tvQita;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    StepPresenter stepPresenter;
    /**
     * One request object is reused; each commit of a typed disease overwrites its name before
     * posting.
     */
    SelectDiseaseOtherRequestBean selectDiseaseOtherRequestBean = new SelectDiseaseOtherRequestBean();
    // 1000: none, 2000: other (free text), otherwise the selected disease type
    private int type = 1000;
    @Override
    public void initView() {
        stepPresenter = new StepPresenter(this, this);
        // The labels arrive later through getdisease, so until then the four buttons show their
        // layout text.
        stepPresenter.getdisease();
        radioGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // MyRadioGroup reports the changed button. The handler keeps a single selection
                // itself: it clears every button, then checks the chosen one and turns its text
                // white.
                switch (button.getId()) {
                    case R.id.rb_tangniao:
                        setColorBlack();
                        rbTangniao.setChecked(true);
                        rbTangniao.setTextColor(getResources().getColor(R.color.white));
                        // Types 1 to 4 follow the button order. The third button sends type 3, and
                        // its label came from list index 2.
                        type = 1;
                        rbQita.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        break;
                    case R.id.rb_sangao:
                        setColorBlack();
                        rbSangao.setChecked(true);
                        rbSangao.setTextColor(getResources().getColor(R.color.white));
                        type = 2;
                        rbQita.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        break;
                    case R.id.rb_tongfeng:
                        setColorBlack();
                        rbTongfeng.setChecked(true);
                        rbTongfeng.setTextColor(getResources().getColor(R.color.white));
                        type = 3;
                        rbQita.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        break;
                    case R.id.rb_yunqi:
                        setColorBlack();
                        rbYunqi.setChecked(true);
                        rbYunqi.setTextColor(getResources().getColor(R.color.white));
                        type = 4;
                        rbQita.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        break;
                    case R.id.rb_qita:
                        setColorBlack();
                        rbQita.setChecked(true);
                        rbQita.setTextColor(getResources().getColor(R.color.white));
                        type = 2000;
                        // Choosing "other" hides its own button and shows rl in its place. Every
                        // other choice reverses this, so rl is visible only while type is 2000.
                        rbQita.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no:
                        setColorBlack();
                        rbNo.setChecked(true);
                        rbNo.setTextColor(getResources().getColor(R.color.white));
                        type = 1000;
                        rbQita.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        break;
                }

            }
        });

    }

    @Override
    public int layoutId() {
        return R.layout.activity_step3;
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (type == 2000) {
            // isEmpty checks length only, so whitespace alone counts as input and is posted.
            if (TextUtils.isEmpty(tvQita.getText().toString())) {
                ToastUtil.showToast(this, getString(R.string.step3_pleaseinput));
            } else {

                selectDiseaseOtherRequestBean.setDiseaseName(tvQita.getText().toString());
                stepPresenter.postSelectOther(selectDiseaseOtherRequestBean);

            }
        } else {
           // "None" sends nothing and goes straight to MainActivity. Because type starts at 1000,
           // committing without touching the group does the same.
           if (type==1000){
               gotoMain();
           }else {
               // For a listed disease only the type number is posted; the reply comes back through
               // selectdisease.
               stepPresenter.postSelect(type);
           }



        }

    }

    @Override
    public void selectdisease(SelectDiseaseResponseBean bean) {
        ToastWithImg.showToastWithImg(this, getString(R.string.step3_commitsuccess));
        gotoMain();

    }

    /**
     * Turns all six buttons back to black text and unchecked, so the caller can mark exactly one.
     */
    private void setColorBlack() {
        rbTangniao.setTextColor(getResources().getColor(R.color.black));
        rbQita.setTextColor(getResources().getColor(R.color.black));
        rbSangao.setTextColor(getResources().getColor(R.color.black));
        rbTongfeng.setTextColor(getResources().getColor(R.color.black));
        rbYunqi.setTextColor(getResources().getColor(R.color.black));
        rbNo.setTextColor(getResources().getColor(R.color.black));
        rbTangniao.setChecked(false);
        rbQita.setChecked(false);
        rbSangao.setChecked(false);
        rbTongfeng.setChecked(false);
        rbYunqi.setChecked(false);
        rbNo.setChecked(false);
    }

    @Override
    public void selectdiseaseOther(SelectDiseaseOtherResponseBean bean) {
        ToastWithImg.showToastWithImg(this, getString(R.string.step3_commitsuccess));
        gotoMain();
    }

    @Override
    public void getdisease(GetDiseaseResponseBean bean) {
        // Needs at least four entries in the list, in button order; fewer would throw
        // IndexOutOfBoundsException, and entries past the fourth are ignored.
        rbTangniao.setText(bean.getData().getList().get(0).getDiseaseName());
        rbSangao.setText(bean.getData().getList().get(1).getDiseaseName());
        rbTongfeng.setText(bean.getData().getList().get(2).getDiseaseName());
        rbYunqi.setText(bean.getData().getList().get(3).getDiseaseName());
    }

    private void gotoMain() {
        // Finishing after starting MainActivity keeps back from returning to this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
