/*
 * Shows the user's profile tab: name and avatar, a banner that appears only on one weekday, and
 * two bar charts that each swap with a placeholder layout when there are no records.
 * PersonInfopresenter loads the profile and banner data, and CloudPresenter loads the cloud record
 * list. Each presenter calls back into the matching success method here, which fills the views.
 * Profile values are also copied into static HttpConstant fields, so that state lives outside this
 * fragment. Ruler records arrive through the Observer callback updateStatus, and every tap on a
 * row or chart goes through one click handler.
 */
package com.zq.cofofitapp.page.personinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseFragment;
import com.zq.cofofitapp.customview.MyBarChart;
import com.zq.cofofitapp.dialog.Dialog_logout;
import com.zq.cofofitapp.dialog.Dialog_zhuxiao;
import com.zq.cofofitapp.obsever.Observer;
import com.zq.cofofitapp.page.chart.WeightTrendActivity;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.cloud.presenter.CloudPresenter;
import com.zq.cofofitapp.page.cloud.view.CloudView;
import com.zq.cofofitapp.page.home.adapter.MybannerAdapter;
import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.login.RegisterActivity;
import com.zq.cofofitapp.page.personinfo.bean.ChangeHeadResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.presenter.PersonInfopresenter;
import com.zq.cofofitapp.page.personinfo.view.PersonInfoView;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.step123.Step2Activity;
import com.zq.cofofitapp.page.waist.WaistRecordActivity;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.BirthUtil;
import com.zq.cofofitapp.utils.MPChartUtils;
import com.zq.cofofitapp.utils.SharePreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyFragment extends BaseFragment implements PersonInfoView, Observer, CloudView {
    /**
     * Placeholder shown instead of chart1 when the ruler record list is empty.
     */
    @BindView(R.id.ly100)
    LinearLayout ly100;
    /**
     * Placeholder shown instead of chart2 when the cloud record list is empty.
     */
    @BindView(R.id.ly200)
    LinearLayout ly200;
    @BindView(R.id.ly_personinfo)
    LinearLayout lyPersoninfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_headicon)
    CircleImageView ingHeadicon;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_zhuxiao)
    TextView tvZhuxiao;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.tv_aboutus)
    TextView tvAboutus;
    @BindView(R.id.tv_mubiaoguanli)
    TextView tvMubiaoguanli;
    @BindView(R.id.chart1)
    MyBarChart chart1;
    @BindView(R.id.chart2)
    MyBarChart chart2;

    /**
     * Both presenters are created in initView, so initData and onResume depend on initView having
     * run first.
     */
    private PersonInfopresenter personInfopresenter;
    /**
     * Request code passed when Step2Activity is opened for a result from the target row.
     */
    private final int REQUEST_CODE = 100;
    CloudPresenter cloudPresenter;

    @Override
    public int layoutId() {
        return R.layout.my_fragment;
    }

    @Override
    public void initView() {
        personInfopresenter = new PersonInfopresenter(getActivity(), this);
        cloudPresenter = new CloudPresenter(getActivity(), this);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6.
        // Monday gives 2 - 1 = 1, the only value for which getBannerListSuccess shows the banner.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    public void initData() {
        // The banner is requested only here, while the profile and cloud chart are requested again
        // on every resume.
        personInfopresenter.getBannerList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the name, avatar, targets and chart2 are
        // reloaded whenever it becomes visible again.
        personInfopresenter.getPersonCustomInfo();
        cloudPresenter.getCloudListRecord();
    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bean) {
    }

    @Override
    public void getPersonCustomInfoSuccess(GetPersonCustomInfoBean bean) {
        // An age that computes to "0" is stored as "18". Any other result is stored exactly as
        // BirthdayToAge returns it, which means the birthday is converted twice.
        if (BirthUtil.BirthdayToAge(bean.getData().getUserInfo().getBirthday()).equals("0")) {
            HttpConstant.age = "18";
        } else {
            HttpConstant.age = BirthUtil.BirthdayToAge(bean.getData().getUserInfo().getBirthday());
        }
        Log.e("asd_age", HttpConstant.age);
        // These static fields keep the latest profile values outside the fragment and are
        // overwritten on every successful load.
        HttpConstant.sex = bean.getData().getUserInfo().getSex();
        HttpConstant.height = String.valueOf(bean.getData().getUserInfo().getHeight());
        HttpConstant.weight = String.valueOf(bean.getData().getUserInfo().getWeight());

        // TextUtils.isEmpty is true for both null and "", so a missing nickname falls back to the
        // mobile number in both the label and HttpConstant.name.
        if (TextUtils.isEmpty(bean.getData().getUserInfo().getNickName())) {
            tvName.setText(bean.getData().getUserInfo().getMobile());
            HttpConstant.name = bean.getData().getUserInfo().getMobile();
        } else {
            tvName.setText(bean.getData().getUserInfo().getNickName());
            HttpConstant.name = bean.getData().getUserInfo().getNickName();
        }

        HttpConstant.headurl = bean.getData().getUserInfo().getImgUrl();
        // Glide loads the avatar asynchronously and shows R.mipmap.logo if the load fails.
        Glide.with(getActivity()).load(bean.getData().getUserInfo().getImgUrl()).error(R.mipmap.logo).into(ingHeadicon);
        // Only an exact "zh_CN" picks the Chinese target text. Any other value, including null,
        // picks the English one, and the constant-first equals avoids a null pointer.
        if ("zh_CN".equals(MyApplication.languageType)) {
            HttpConstant.target = bean.getData().getUserTarget().getTarget();
        } else {
            HttpConstant.target = bean.getData().getUserTarget().getTargetEn();
        }
        HttpConstant.targetweight = bean.getData().getUserTarget().getWeight();
    }

    @Override
    public void upLoadHeadSuccess(ChangeHeadResponseBean bean) {
    }

    /**
     * Day index from 0 (Sunday) to 6 (Saturday), set in initView before any banner callback can
     * use it.
     */
    int week;
    /**
     * Parallel lists: index i in each of the three lists belongs to the same banner item.
     */
    List<String> pictureurl = new ArrayList<>();
    List<String> junpurl = new ArrayList<>();
    List<String> title = new ArrayList<>();

    @Override
    public void getBannerListSuccess(GetBannerListBean bean) {
        // The banner is only shown when week == 1
        if (week == 1) {
            banner.setVisibility(View.VISIBLE);
            // An empty list hides the banner even on the matching weekday.
            if (bean.getData().size() == 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                // Cleared before refilling so a repeated callback replaces the items instead of
                // appending duplicates.
                pictureurl.clear();
                junpurl.clear();
                title.clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    pictureurl.add(bean.getData().get(i).getImgUrl());
                    junpurl.add(bean.getData().get(i).getJumpUrl());
                    title.add(bean.getData().get(i).getTitle());
                }

                // The adapter receives the three parallel lists. Looping is off, both indicator
                // widths are 10, and the normal and selected dots are white and green.
                banner.setAdapter(new MybannerAdapter(getActivity(), pictureurl, junpurl, title))
                        .setIndicator(new CircleIndicator(getActivity()))
                        .isAutoLoop(false)
                        .setIndicatorNormalWidth(10)
                        .setIndicatorSelectedWidth(10)
                        .setIndicatorNormalColor(getActivity().getResources().getColor(R.color.white))
                        .setIndicatorSelectedColor(getActivity().getResources().getColor(R.color.green))
                        .start();
            }
        } else {
            // On every other day the banner stays hidden whatever data arrived.
            banner.setVisibility(View.GONE);
        }

    }


    @Override
    public void saveCloudRecordSuccess(SaveCloudRecordResponseBean bean) {

    }

    /**
     * A single handler for eight views dispatches on the clicked view's id. The views are wired to
     * it in MyFragment_ViewBinding.
     */
    @OnClick({R.id.chart1, R.id.chart2, R.id.ly_personinfo, R.id.tv_logout, R.id.tv_zhuxiao, R.id.tv_aboutus, R.id.tv_fankui, R.id.tv_mubiaoguanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_personinfo:
                getActivity().startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.tv_logout:
                // Once the dialog invokes toNotify, stored user info is cleared, all activities
                // are finished and RegisterActivity is started.
                Dialog_logout dialog_logout = new Dialog_logout(getActivity());
                dialog_logout.showDialog();
                dialog_logout.setLogoutListern(new Dialog_logout.LogoutListern() {
                    @Override
                    public void toNotify() {
                        SharePreferenceUtil.clearUserInfo();
                        MyApplication.finishAllActivity();
                        startActivity(new Intent(getActivity(), RegisterActivity.class));
                    }
                });
                break;
            case R.id.tv_zhuxiao:
                // Runs the same local cleanup and navigation as the logout branch.
                Dialog_zhuxiao dialog_zhuxiao = new Dialog_zhuxiao(getActivity());
                dialog_zhuxiao.showDialog();
                dialog_zhuxiao.setZhuxiaoListern(new Dialog_zhuxiao.ZhuxiaoListern() {
                    @Override
                    public void toNotify() {
                        SharePreferenceUtil.clearUserInfo();
                        MyApplication.finishAllActivity();
                        startActivity(new Intent(getActivity(), RegisterActivity.class));
                    }
                });
                break;
            case R.id.tv_aboutus:
                getActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.tv_fankui:
                getActivity().startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.tv_mubiaoguanli:
                // Step2Activity receives the extra "from" = "myfragment" and is started for a
                // result with code 100.
                Intent intent = new Intent();
                intent.setClass(getActivity(), Step2Activity.class);
                intent.putExtra("from", "myfragment");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            // Views set to GONE receive no taps, so a chart only opens its detail screen while it
            // has data.
            case R.id.chart1:
                getActivity().startActivity(new Intent(getActivity(), WaistRecordActivity.class));
                break;
            case R.id.chart2:
                getActivity().startActivity(new Intent(getActivity(), WeightTrendActivity.class));
                break;
        }
    }

    @Override
    public void updateStatus(Object o) {
        // The cast assumes the notifier always passes a GetRulerRecordResponseBean; any other
        // object throws ClassCastException here.
        GetRulerRecordResponseBean getRulerRecordResponseBean = (GetRulerRecordResponseBean) o;
        // An empty list shows the ly100 placeholder and hides chart1. Otherwise chart1 is drawn
        // from the records by MPChartUtils.initChart3.
        if (getRulerRecordResponseBean.getData().size() == 0) {
            ly100.setVisibility(View.VISIBLE);
            chart1.setVisibility(View.GONE);
        } else {
            ly100.setVisibility(View.GONE);
            chart1.setVisibility(View.VISIBLE);
            MPChartUtils.initChart3(chart1, getActivity(), getRulerRecordResponseBean.getData());
        }

    }

    @Override
    public void getCloudListRecordSuccess(GetCloudRecordBean bean) {
        // The same swap as updateStatus, applied to cloud records with ly200, chart2 and
        // initChart4.
        if (bean.getData().size() == 0) {
            ly200.setVisibility(View.VISIBLE);
            chart2.setVisibility(View.GONE);
        } else {
            ly200.setVisibility(View.GONE);
            chart2.setVisibility(View.VISIBLE);
            MPChartUtils.initChart4(chart2, getActivity(), bean.getData());
        }
    }

}
