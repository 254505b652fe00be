/*
 * A goal row tap goes through reSet, which repaints all rows to their plain look and highlights
 * the tapped one, then sets that row's white icon and a numeric type. Commit maps that number to a
 * pair of target names and posts it through StepPresenter. On success the screen either moves on
 * to Step3Activity or returns RESULT_OK to its caller, depending on the saved from value.
 */
package com.zq.cofofitapp.page.personinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.step123.presenter.StepPresenter;
import com.zq.cofofitapp.page.step123.view.StepView;
import com.zq.cofofitapp.utils.ButtonFastClickUtil;

/**
 * Goal step. It lets one of three targets be picked and posts it by name. The from extra tells
 * which caller opened it.
 */
public class Step2Activity extends BaseActivity implements StepView.Step2 {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ly_jianzhi)
    LinearLayout lyJianzhi;
    @BindView(R.id.ly_yinshi)
    LinearLayout lyYinshi;
    @BindView(R.id.ly_zengji)
    LinearLayout lyZengji;
    @BindView(R.id.img_jianzhi)
    ImageView imgJianzhi;
    @BindView(R.id.img_yinshi)
    ImageView imgYinshi;
    @BindView(R.id.img_zengji)
    ImageView imgZengji;
    StepPresenter stepPresenter;
    Intent intent;
    String from;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * The rows set 1, 2 or 3; this value, left when commit is tapped before any row is picked,
     * posts the balance goal.
     */
    private int type = 1000;
    @BindView(R.id.tv_jianzhi)
    TextView tvJianzhi;
    @BindView(R.id.tv_yinshi)
    TextView tvYinshi;
    @BindView(R.id.tv_zengji)
    TextView tvZengji;

    @Override
    public void initView() {
        // The intent is kept in a field because postPlanSuccess hands it back through setResult.
        intent = getIntent();
        from = intent.getStringExtra("from");

        // Any other or missing from value leaves the commit label as the layout sets it.
        if ("step1activity".equals(from)) {
            tvCommit.setText(getString(R.string.step1_nextone));
        } else if ("personinfoactivity".equals(from)) {
            tvCommit.setText(getString(R.string.step2_commit));
        }

        // The rows show the labels from the layout.
        stepPresenter = new StepPresenter(this, this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_step2;
    }

    @OnClick({R.id.ly_jianzhi, R.id.ly_zengji, R.id.ly_yinshi, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_jianzhi:
                // reSet must run before the white icon is set, because it puts every row's icon
                // back to its plain version.
                reSet(tvJianzhi, lyJianzhi);
                imgJianzhi.setImageResource(R.mipmap.feipang_white);
                type = 1;
                break;
            case R.id.ly_zengji:
                reSet(tvZengji, lyZengji);
                imgZengji.setImageResource(R.mipmap.jirounan_white);
                type = 2;
                break;
            case R.id.ly_yinshi:
                reSet(tvYinshi, lyYinshi);
                imgYinshi.setImageResource(R.mipmap.jiankangshipin_white);
                type = 3;
                break;

            case R.id.tv_commit:
                if (!ButtonFastClickUtil.isFastClick()) {
                    // The goal is posted by its Chinese and English names; the yinshi row (3) and no pick post 平衡 / Balance.
                    PostPlanRequestBean bean = new PostPlanRequestBean();
                    // Both strings come from the same type test, so the Chinese and English names
                    // always match.
                    bean.setTarget(type == 1 ? "减脂" : type == 2 ? "增肌" : "平衡");
                    bean.setEnTarget(type == 1 ? "Reduce fat" : type == 2 ? "Muscle builder" : "Balance");
                    stepPresenter.postPlan(bean);
                }
                break;
        }
    }

    /**
     * Clears the selected look from all three rows, then gives textView white text and layout the
     * checked background. It also enables commit, so the button becomes usable after the first
     * pick.
     */
    private void reSet(TextView textView, LinearLayout layout) {
        lyJianzhi.setBackgroundResource(R.drawable.back_step1);
        lyYinshi.setBackgroundResource(R.drawable.back_step1);
        lyZengji.setBackgroundResource(R.drawable.back_step1);
        imgJianzhi.setImageResource(R.mipmap.feipang);
        imgYinshi.setImageResource(R.mipmap.jiankangshipin);
        imgZengji.setImageResource(R.mipmap.jirounan);
        tvJianzhi.setTextColor(getResources().getColor(R.color.black));
        tvYinshi.setTextColor(getResources().getColor(R.color.black));
        tvZengji.setTextColor(getResources().getColor(R.color.black));
        textView.setTextColor(getResources().getColor(R.color.white));
        layout.setBackgroundResource(R.drawable.back_step1_check);
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.login_commit);
    }

    @Override
    public void postPlanSuccess(PostPlanResponseBean bean) {
        // With from set to step1activity the flow goes on to Step3Activity. With
        // personinfoactivity it hands RESULT_OK and the original intent back to the caller. For
        // any other from value neither branch runs and the screen stays open.
        if ("step1activity".equals(from)) {
            Intent intent = new Intent(this, Step3Activity.class);
            startActivity(intent);
            finish();
        } else if ("personinfoactivity".equals(from)) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
