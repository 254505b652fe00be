/*
 * Shows a user's weekly health report. initView creates the presenter and loads the avatar.
 * initData asks the presenter for the report, and the presenter reports back through
 * getWeekReportSuccess, which writes every field into its text view. initData depends on the
 * presenter that initView creates, so initView must run first. Profile details come from the
 * static HttpConstant values rather than from the report itself.
 */
package com.zq.cofofitapp.page.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.page.home.bean.WeekReportBean;
import com.zq.cofofitapp.page.home.presenter.WeekReportPresenter;
import com.zq.cofofitapp.page.home.view.WeekReportView;
import com.zq.cofofitapp.retrofit.HttpConstant;

public class WeekReportActivity extends BaseActivity implements WeekReportView {
    @butterknife.BindView(R.id.toback)
    ImageView toback;
    @butterknife.BindView(R.id.tv_time)
    TextView tvTime;
    @butterknife.BindView(R.id.tv_name)
    TextView tvName;
    @butterknife.BindView(R.id.tv_goal)
    TextView tvGoal;
    @butterknife.BindView(R.id.tv_zhifangtrend)
    TextView tvZhifangtrend;
    @butterknife.BindView(R.id.tv_type)
    TextView tvtype;
    @butterknife.BindView(R.id.tv_tizhongshangsheng)
    TextView tvTizhongshangsheng;
    @butterknife.BindView(R.id.tv_bmi)
    TextView tvBmi;
    @butterknife.BindView(R.id.tv_bmr)
    TextView tvBmr;
    @butterknife.BindView(R.id.tv_jilutianshu_sheru)
    TextView tvJilutianshuSheru;
    @butterknife.BindView(R.id.tv_leijisheru)
    TextView tvLeijisheru;
    @butterknife.BindView(R.id.tv_tanshui)
    TextView tvTanshui;
    @butterknife.BindView(R.id.tv_danbaizhi)
    TextView tvDanbaizhi;
    @butterknife.BindView(R.id.tv_zhifang)
    TextView tvZhifang;
    @butterknife.BindView(R.id.tv_jilutianshu_xiahao)
    TextView tvJilutianshuXiahao;
    @butterknife.BindView(R.id.tv_leijixiaohao)
    TextView tvLeijixiaohao;
    @butterknife.BindView(R.id.tv_conclution)
    TextView tvConclution;
    @butterknife.BindView(R.id.img_head)
    ImageView imgHead;
    /**
     * Created in initView. It stays null until then, so any call made before initView would fail.
     */
    WeekReportPresenter weekReportPresenter;

    @Override
    public int layoutId() {
        return R.layout.activity_week_report;
    }

    @Override
    public void initView() {
        // The activity is passed twice, once in each of the presenter's two roles, which are
        // probably its context and its result callback.
        weekReportPresenter=new WeekReportPresenter(this, this);
        // The avatar is requested only when a URL is known. If the download fails, Glide shows the
        // app logo instead.
        if(!TextUtils.isEmpty(HttpConstant.headurl)){
            Glide.with(this).load(HttpConstant.headurl).error(R.mipmap.logo).into(imgHead);
        }

    }

    @Override
    public void initData() {
        weekReportPresenter.getWeekReport();
    }

    @Override
    public void getWeekReportSuccess(WeekReportBean weekReportBean) {
        // The date range is built as start, then "-", then end. For example, start A and end B
        // show as "A-B".
        tvTime.setText(weekReportBean.getData().getStartDate()+"-"+weekReportBean.getData().getEndDate());
        tvName.setText(HttpConstant.name);
        // A localized label, a colon and two spaces are followed by the statically held goal text.
        tvGoal.setText(getResources().getString(R.string.person_jiankangmubiao)+":  "+HttpConstant.target);
        tvtype.setText(weekReportBean.getData().getFatResult());
        tvZhifangtrend.setText(weekReportBean.getData().getFatValue() + "g");
        tvTizhongshangsheng.setText(weekReportBean.getData().getWeightValue() +"kg");
        // Appending "" forces the String overload of setText. If the getter returns an int, a bare
        // int would be read as a string resource id instead.
        tvBmi.setText(weekReportBean.getData().getBmiValue()+"");
        tvBmr.setText(weekReportBean.getData().getBmrValue()+"");
        // The day count is followed by the localized day unit from resources. Values elsewhere get
        // hard-coded units such as "g", "kg" and "kcal".
        tvJilutianshuSheru.setText(weekReportBean.getData().getInDays()+getResources().getString(R.string.tian));
        tvLeijisheru.setText(weekReportBean.getData().getInEnergy()+"kcal");
        tvTanshui.setText(weekReportBean.getData().getInCarbohydrate()+"g");
        tvDanbaizhi.setText(weekReportBean.getData().getInProtein()+"g");
        tvZhifang.setText(weekReportBean.getData().getInFat()+"g");
        tvJilutianshuXiahao.setText(weekReportBean.getData().getOutDays()+getResources().getString(R.string.tian));
        tvLeijixiaohao.setText(weekReportBean.getData().getOutEnergy()+"kcal");
        tvConclution.setText(weekReportBean.getData().getContent());
    }

    /**
     * The back arrow simply closes this screen.
     */
    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }
}
