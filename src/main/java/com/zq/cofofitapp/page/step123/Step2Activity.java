/*
 * Second onboarding screen: the user picks one of three goals and a weight on a ruler, and
 * committing posts both through StepPresenter. initView preselects the goal from
 * HttpConstant.target and uses the "from" extra to set the screen up either as a first-run step or
 * as an edit screen. The goal lives in goal and the weight in weight. onViewClicked reads both to
 * build the request, and postPlanSuccess picks the next screen from the same "from" value.
 */
package com.zq.cofofitapp.page.step123;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.RulerView2;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.step123.presenter.StepPresenter;
import com.zq.cofofitapp.page.step123.view.StepView;
import com.zq.cofofitapp.retrofit.HttpConstant;

import java.math.BigDecimal;

public class Step2Activity extends BaseActivity implements StepView.Step2 {
    @BindView(R.id.img_zengji1)
    ImageView imgZengji1;
    @BindView(R.id.img_zengji2)
    ImageView imgZengji2;
    @BindView(R.id.tv_zengji)
    TextView tvZengji;
    @BindView(R.id.rb_zengji)
    RadioButton rbZengji;
    @BindView(R.id.ly_zengji)
    LinearLayout lyZengji;
    @BindView(R.id.img_pingheng1)
    ImageView imgPingheng1;
    @BindView(R.id.img_pingheng2)
    ImageView imgPingheng2;
    @BindView(R.id.tv_pingheng)
    TextView tvPingheng;
    @BindView(R.id.rb_pingheng)
    RadioButton rbPingheng;
    @BindView(R.id.ly_pingheng)
    LinearLayout lyPingheng;
    @BindView(R.id.img_jianzhi1)
    ImageView imgJianzhi1;
    @BindView(R.id.img_jianzhi2)
    ImageView imgJianzhi2;
    @BindView(R.id.tv_jianzhi)
    TextView tvJianzhi;
    @BindView(R.id.rb_jianzhi)
    RadioButton rbJianzhi;
    @BindView(R.id.ly_jianzhi)
    LinearLayout lyJianzhi;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rulerview)
    RulerView2 rulerview;
    @BindView(R.id.img_toback)
    ImageView imgToback;
    Intent intent;
    String from;
    StepPresenter stepPresenter;
    /**
     * Goal code, written only by the three choose methods: 0 balance, 1 muscle builder, 2 reduce
     * fat. If HttpConstant.target matches no known label it stays 0, so committing posts the
     * balance target.
     */
    private int goal = 0;
    /**
     * Whole units, shown in tvWeight and sent as the plan weight; only the ruler's change listener
     * assigns it.
     */
    private int weight = 0;

    @Override
    public void initView() {
        setNeedBackGesture(false);
        intent = getIntent();
        from = intent.getStringExtra("from");
        // Accepts either the Chinese or the English label of each goal. An empty or unknown target
        // leaves all three options as the layout drew them.
        if (!TextUtils.isEmpty(HttpConstant.target)) {
            if ("平衡".equals(HttpConstant.target) || "Balance".equals(HttpConstant.target)) {
                choosePingheng();
            } else if ("增肌".equals(HttpConstant.target) || "Muscle builder".equals(HttpConstant.target)) {
                chooseZengji();
            } else if ("减脂".equals(HttpConstant.target) || "Reduce fat".equals(HttpConstant.target)) {
                chooseJianzhi();
            }
        }
        stepPresenter = new StepPresenter(this, this);
        rulerview.setValue(weight);
        tvWeight.setText("" + weight);
        rulerview.initViewParam(0, 1000, 10);
        rulerview.setValueChangeListener(new RulerView2.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Reads the ruler rather than the callback value and truncates toward zero, so
                // 62.7 becomes 62.
                weight = (int) rulerview.getValue();
                tvWeight.setText("" + weight);
            }
        });
        // On the first-run path the commit button reads as "next" and the back arrow is hidden.
        // Any "from" other than the two handled values keeps the layout's text and arrow.
        if ("step1activity".equals(from)) {
            tvCommit.setText(getString(R.string.step1_nextone));
            imgToback.setVisibility(View.GONE);
        } else if ("myfragment".equals(from)) {
            tvCommit.setText(getString(R.string.step2_commit));
            imgToback.setVisibility(View.VISIBLE);
            // In edit mode the ruler starts at the stored target weight rounded half-up to whole
            // units: 62.5 becomes 63 and 62.4 becomes 62.
            BigDecimal bigDecimal = new BigDecimal(HttpConstant.targetweight);
            rulerview.setValue(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        }
    }

    @Override
    public void postPlanSuccess(PostPlanResponseBean bean) {
        // Mirrors initView. The first-run path opens Step3Activity and finishes, so back does not
        // return here, while the edit path just closes. Any other "from" leaves the screen open.
        if ("step1activity".equals(from)) {
            startActivity(new Intent(this, Step3Activity.class));
            finish();
        } else if ("myfragment".equals(from)) {
            finish();
        }

    }

    @Override
    public int layoutId() {
        return R.layout.activity_step2;
    }

    @OnClick({R.id.ly_zengji, R.id.ly_pingheng, R.id.ly_jianzhi, R.id.tv_commit, R.id.img_toback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_jianzhi:
                chooseJianzhi();
                break;
            case R.id.img_toback:
                finish();
                break;

            case R.id.ly_pingheng:
                choosePingheng();
                break;
            case R.id.ly_zengji:
                chooseZengji();
                break;
            case R.id.tv_commit:
                // Because goal only ever holds 0, 1 or 2, exactly one branch fills both the
                // Chinese label and its English counterpart.
                PostPlanRequestBean bean = new PostPlanRequestBean();
                bean.setWeight(weight);
                if (goal == 0) {
                    bean.setTarget("平衡");
                    bean.setEnTarget("Balance");
                } else if (goal == 1) {
                    bean.setTarget("增肌");
                    bean.setEnTarget("Muscle builder");
                } else if (goal == 2) {
                    bean.setTarget("减脂");
                    bean.setEnTarget("Reduce fat");
                }

                stepPresenter.postPlan(bean);
                break;
        }
    }

    /**
     * Each choose method resets all three options through setRes first and only then highlights
     * its own: full opacity, plus a visible second image and radio button. Reversing the order
     * would wipe the highlight.
     */
    private void chooseJianzhi() {
        goal = 2;
        setRes();
        imgJianzhi1.setAlpha(1.0f);
        imgJianzhi2.setVisibility(View.VISIBLE);
        tvJianzhi.setAlpha(1.0f);
        rbJianzhi.setVisibility(View.VISIBLE);
    }

    private void choosePingheng() {
        goal = 0;
        setRes();
        imgPingheng1.setAlpha(1.0f);
        imgPingheng2.setVisibility(View.VISIBLE);
        tvPingheng.setAlpha(1.0f);
        rbPingheng.setVisibility(View.VISIBLE);
    }

    private void chooseZengji() {
        goal=1;
        setRes();
        imgZengji1.setAlpha(1.0f);
        imgZengji2.setVisibility(View.VISIBLE);
        tvZengji.setAlpha(1.0f);
        rbZengji.setVisibility(View.VISIBLE);
    }

    /**
     * Dims every option to 40% opacity and hides its second image and radio button; the caller
     * restores one of them.
     */
    private void setRes() {
        imgZengji1.setAlpha(0.4f);
        imgZengji2.setVisibility(View.INVISIBLE);
        tvZengji.setAlpha(0.4f);
        rbZengji.setVisibility(View.INVISIBLE);
        imgPingheng1.setAlpha(0.4f);
        imgPingheng2.setVisibility(View.INVISIBLE);
        tvPingheng.setAlpha(0.4f);
        rbPingheng.setVisibility(View.INVISIBLE);
        imgJianzhi1.setAlpha(0.4f);
        imgJianzhi2.setVisibility(View.INVISIBLE);
        tvJianzhi.setAlpha(0.4f);
        rbJianzhi.setVisibility(View.INVISIBLE);
    }
}
