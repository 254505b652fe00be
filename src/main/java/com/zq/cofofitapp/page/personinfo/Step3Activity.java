/*
 * Lets the user pick one disease type or type a custom one, then submits it and moves on to
 * MainActivity. initView creates a StepPresenter, asks it for the disease list and installs the
 * radio-group listener, and getdisease fills four radio labels from that list. The listener
 * records the choice in the type field. onViewClicked reads that field to decide between posting a
 * preset id, posting the typed name, or leaving without posting. The presenter reports success
 * through selectdisease or selectdiseaseOther, and both show a toast and open MainActivity.
 */
package com.zq.cofofitapp.page.personinfo;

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
     * One request object is reused for every custom submission; each commit overwrites its disease
     * name before posting.
     */
    SelectDiseaseOtherRequestBean selectDiseaseOtherRequestBean = new SelectDiseaseOtherRequestBean();

    // 疾病类型 1-糖尿病 2-三高 3-痛风 4-孕期 1000-未选择 2000-其他
    private int type = 1000;

    @Override
    public void initView() {
        // Passes this activity both as the context and as the StepView.Step3 callback that
        // receives the presenter's results.
        stepPresenter = new StepPresenter(Step3Activity.this, this);
        stepPresenter.getdisease();
        // Dispatches on the button id and ignores isChecked. Each branch clears every button
        // through setColorBlack, then checks and whitens only the chosen one. For example, picking
        // rb_sangao sets type to 2, so a later commit posts 2. Choosing rb_qita hides that button
        // and shows rl, and any preset choice shows rb_qita again and hides rl.
        radioGroup.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            switch (buttonView.getId()) {
                case R.id.rb_tangniao:
                    setColorBlack();
                    rbTangniao.setChecked(true);
                    rbTangniao.setTextColor(getResources().getColor(R.color.white));
                    type = 1;
                    rbQita.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    break;
                case R.id.rb_qita:
                    setColorBlack();
                    rbQita.setChecked(true);
                    rbQita.setTextColor(getResources().getColor(R.color.white));
                    type = 2000;
                    rbQita.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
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
                default:
                    break;
            }
        });
    }

    /**
     * Resets all five buttons to black and unchecked so only one looks selected, and switches the
     * commit label to the step3_wanchengtianxie string, so the label changes only after the first
     * selection.
     */
    private void setColorBlack() {
        rbTangniao.setTextColor(getResources().getColor(R.color.black));
        rbQita.setTextColor(getResources().getColor(R.color.black));
        rbSangao.setTextColor(getResources().getColor(R.color.black));
        rbTongfeng.setTextColor(getResources().getColor(R.color.black));
        rbYunqi.setTextColor(getResources().getColor(R.color.black));
        rbTangniao.setChecked(false);
        rbQita.setChecked(false);
        rbSangao.setChecked(false);
        rbTongfeng.setChecked(false);
        rbYunqi.setChecked(false);
        tvCommit.setText(R.string.step3_wanchengtianxie);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_step3;
    }

    /**
     * Reads type as the radio listener left it. For 2000, et_qita must hold non-empty text,
     * otherwise only a toast appears and nothing is posted. 1000 means no choice was made and
     * opens MainActivity directly, and 1 to 4 are posted through postSelect.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (type == 2000) {
            if (TextUtils.isEmpty(tvQita.getText().toString())) {
                ToastUtil.showToast(Step3Activity.this, getString(R.string.step3_pleaseinput));
            } else {
                selectDiseaseOtherRequestBean.setDiseaseName(tvQita.getText().toString());
                stepPresenter.postSelectOther(selectDiseaseOtherRequestBean);
            }
        } else if (type == 1000) {
            startActivity(new Intent(Step3Activity.this, MainActivity.class));
        } else {
            stepPresenter.postSelect(type);
        }
    }

    @Override
    public void selectdisease(SelectDiseaseResponseBean responseBean) {
        ToastWithImg.showToastWithImg(Step3Activity.this, getString(R.string.step3_commitsuccess));
        startActivity(new Intent(Step3Activity.this, MainActivity.class));
    }

    @Override
    public void selectdiseaseOther(SelectDiseaseOtherResponseBean responseBean) {
        ToastWithImg.showToastWithImg(Step3Activity.this, getString(R.string.step3_commitsuccess));
        startActivity(new Intent(Step3Activity.this, MainActivity.class));
    }

    /**
     * Maps list positions 0 to 3 onto the four preset buttons in that order, so the list must hold
     * at least four entries. The label at index 0 sits on the button that posts type 1, index 1 on
     * type 2, and so on.
     */
    @Override
    public void getdisease(GetDiseaseResponseBean bean) {
        rbTangniao.setText(bean.getData().getList().get(0).getDiseaseName());
        rbSangao.setText(bean.getData().getList().get(1).getDiseaseName());
        rbTongfeng.setText(bean.getData().getList().get(2).getDiseaseName());
        rbYunqi.setText(bean.getData().getList().get(3).getDiseaseName());
    }
}
