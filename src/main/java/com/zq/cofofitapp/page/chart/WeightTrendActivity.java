/*
 * Screen that asks CloudPresenter for the stored record list and hands the returned data, the
 * chart and a text view to MPChartUtils.initChart2 for drawing. It implements CloudView to receive
 * the presenter's results, but only the list-record callback does anything; the save and device
 * callbacks are empty.
 */
package com.zq.cofofitapp.page.chart;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.MyBarChart;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.cloud.presenter.CloudPresenter;
import com.zq.cofofitapp.page.cloud.view.CloudView;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.utils.MPChartUtils;

/**
 * Weight trend: one bar per body-scale record, or the no-data text when there is none.
 */
public class WeightTrendActivity extends BaseActivity implements CloudView {

    @BindView(R.id.img_toback)
    ImageView imgToback;
    @BindView(R.id.chart)
    MyBarChart chart;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    CloudPresenter cloudPresenter;

    @Override
    public int layoutId() {
        return R.layout.activity_weight_trend;
    }

    @Override
    public void initView() {
        // The presenter is created here and then used in initData, so initView must run first or
        // initData hits a null field.
        cloudPresenter = new CloudPresenter(this, this);
    }

    @Override
    public void initData() {
        cloudPresenter.getCloudListRecord();
    }

    /**
     * ButterKnife routes taps on the back arrow here, and finish closes the screen.
     */
    @OnClick(R.id.img_toback)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCloudListRecordSuccess(GetCloudRecordBean getCloudRecordBean) {
        MPChartUtils.initChart2(chart, this, getCloudRecordBean.getData(), text);
    }

    @Override
    public void saveCloudRecordSuccess(SaveCloudRecordResponseBean saveCloudRecordResponseBean) {
    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bindDeviceResponseBean) {
    }
}
