/*
 * Shows one saved body-measurement record and a trend chart across all records, with seven
 * selectable body regions. initView reads the record list and the chosen index from the launching
 * intent and fills the seven value labels from that record. It also picks the body image by sex
 * and draws the chart for the "jian" key. Tapping a region calls setUnchecked to reset every
 * region to its idle style, then highlights the tapped one and redraws the chart for that region's
 * key over the same list. The back image closes the screen.
 */
package com.zq.cofofitapp.page.waist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.MyBarChart;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.DpAndPxUtil;
import com.zq.cofofitapp.utils.MPChartUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailsActivity extends BaseActivity {


    @BindView(R.id.chart)
    MyBarChart chart;
    @BindView(R.id.img_toback)
    ImageView imgToback;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.img_xiong)
    ImageView imgXiong;
    @BindView(R.id.img_yao)
    ImageView imgYao;
    @BindView(R.id.img_tun)
    ImageView imgTun;
    @BindView(R.id.img_datui)
    ImageView imgDatui;
    @BindView(R.id.img_xiaotui)
    ImageView imgXiaotui;
    @BindView(R.id.img_bi)
    ImageView imgBi;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl_jian)
    RelativeLayout rlJian;
    @BindView(R.id.tv_xiong)
    TextView tvXiong;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.rl_xiong)
    RelativeLayout rlXiong;
    @BindView(R.id.tv_yao)
    TextView tvYao;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl_yao)
    RelativeLayout rlYao;
    @BindView(R.id.tv_tun)
    TextView tvTun;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.rl_tun)
    RelativeLayout rlTun;
    @BindView(R.id.tv_datui)
    TextView tvDatui;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rl_datui)
    RelativeLayout rlDatui;
    @BindView(R.id.tv_xiaotui)
    TextView tvXiaotui;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.rl_xiaotui)
    RelativeLayout rlXiaotui;
    @BindView(R.id.tv_bi)
    TextView tvBi;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.rl_bi)
    RelativeLayout rlBi;
    @BindView(R.id.tv_trend)
    TextView tvTrend;
    @BindView(R.id.text)
    TextView text;
    /**
     * Index into list of the record whose values are shown; it is 0 when the intent has no
     * "position" extra.
     */
    int position;
    /**
     * Replaced in initView by the intent's "data" extra. The chart always uses the whole list, not
     * just the entry at position.
     */
    List<GetRulerRecordResponseBean.DataBean> list = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_record_details;
    }

    @Override
    public void initView() {

        // The back gesture is disabled; img_toback still closes the screen through finish().
        setNeedBackGesture(false);
        // The params object is edited in place and then set back so the new top margin takes
        // effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgSex.getLayoutParams();
        // Both the "男" and "Man" values of HttpConstant.sex choose the male figure; any other
        // value, including null, chooses the female one.
        if ("男".equals(HttpConstant.sex) || "Man".equals(HttpConstant.sex)) {
            imgSex.setImageResource(R.mipmap.body_man);
            // dp2px converts 20 dp for this screen's density, so the male image is pushed down by
            // the same visual distance on every device.
            layoutParams.topMargin = DpAndPxUtil.dp2px(this, 20);
            imgSex.setLayoutParams(layoutParams);
        } else {
            imgSex.setImageResource(R.mipmap.body_woman);
            layoutParams.topMargin = 0;
            imgSex.setLayoutParams(layoutParams);
        }

        position = getIntent().getIntExtra("position", 0);
        // The "data" extra must be a serialized List of DataBean with an entry at position. A
        // missing extra leaves list null and the reads below throw, and an out-of-range position
        // throws IndexOutOfBoundsException.
        list = (List<GetRulerRecordResponseBean.DataBean>) getIntent().getSerializableExtra("data");

        // Appending "" turns each size into its string form; if a size were an int, setText(int)
        // would instead treat it as a string resource id.
        tvJian.setText(list.get(position).getShoulderSize() + "");
        tvXiong.setText(list.get(position).getChestSize() + "");
        tvYao.setText(list.get(position).getWaistSize() + "");
        tvTun.setText(list.get(position).getButtocksSize() + "");
        tvDatui.setText(list.get(position).getThighSize() + "");
        tvXiaotui.setText(list.get(position).getLowerLegSize() + "");
        tvBi.setText(list.get(position).getArmSize() + "");
        // The trend title is the region name followed by the qushi string in parentheses; the same
        // pattern is rebuilt in each click case.
        tvTrend.setText(getResources().getString(R.string.jian) + "(" + getResources().getString(R.string.qushi) + ")");

        // Opens with the "jian" key, matching the rl_jian click case, so the first chart and title
        // agree with that region.
        MPChartUtils.initChart(chart, this, list, text, "jian");
    }

    /**
     * Each region case keeps the same order: reset all seven through setUnchecked, then restyle
     * the tapped region. The reset must come first or it would wipe the new highlight.
     */
    @OnClick({R.id.rl_jian, R.id.rl_bi, R.id.rl_datui, R.id.rl_tun, R.id.rl_yao, R.id.rl_xiaotui, R.id.rl_xiong, R.id.img_toback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toback:
                finish();
                break;
            case R.id.rl_jian:
                setUnchecked();
                rlJian.setBackgroundResource(R.drawable.waist_checked);
                tvJian.setTextColor(getResources().getColor(R.color.white));
                // Labels are not numbered in case order: jian uses tv1, yao tv2, datui tv3, bi
                // tv4, xiong tv5, tun tv6 and xiaotui tv7, so each case must pair its value view
                // with the right label.
                tv1.setTextColor(getResources().getColor(R.color.white));
                imgJian.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.jian) + "(" + getResources().getString(R.string.qushi) + ")");

                // Only the key string differs between the cases' chart calls; the chart, the full
                // list and text are passed the same way each time.
                MPChartUtils.initChart(chart, this, list, text, "jian");
                break;
            case R.id.rl_bi:
                setUnchecked();
                rlBi.setBackgroundResource(R.drawable.waist_checked);
                tvBi.setTextColor(getResources().getColor(R.color.white));
                tv4.setTextColor(getResources().getColor(R.color.white));
                imgBi.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.bi) + "(" + getResources().getString(R.string.qushi) + ")");

                MPChartUtils.initChart(chart, this, list, text, "bi");
                break;
            case R.id.rl_datui:
                setUnchecked();
                rlDatui.setBackgroundResource(R.drawable.waist_checked);
                tvDatui.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.white));
                imgDatui.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.datui) + "(" + getResources().getString(R.string.qushi) + ")");

                MPChartUtils.initChart(chart, this, list, text, "datui");
                break;
            case R.id.rl_tun:
                setUnchecked();
                rlTun.setBackgroundResource(R.drawable.waist_checked);
                tvTun.setTextColor(getResources().getColor(R.color.white));
                tv6.setTextColor(getResources().getColor(R.color.white));
                imgTun.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.tun) + "(" + getResources().getString(R.string.qushi) + ")");

                MPChartUtils.initChart(chart, this, list, text, "tun");
                break;
            case R.id.rl_yao:
                setUnchecked();
                rlYao.setBackgroundResource(R.drawable.waist_checked);
                tvYao.setTextColor(getResources().getColor(R.color.white));
                tv2.setTextColor(getResources().getColor(R.color.white));
                imgYao.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.yao) + "(" + getResources().getString(R.string.qushi) + ")");

                MPChartUtils.initChart(chart, this, list, text, "yao");
                break;
            case R.id.rl_xiong:
                setUnchecked();
                rlXiong.setBackgroundResource(R.drawable.waist_checked);
                tvXiong.setTextColor(getResources().getColor(R.color.white));
                tv5.setTextColor(getResources().getColor(R.color.white));
                imgXiong.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.xiong) + "(" + getResources().getString(R.string.qushi) + ")");

                MPChartUtils.initChart(chart, this, list, text, "xiong");
                break;
            case R.id.rl_xiaotui:
                setUnchecked();
                rlXiaotui.setBackgroundResource(R.drawable.waist_checked);
                tvXiaotui.setTextColor(getResources().getColor(R.color.white));
                tv7.setTextColor(getResources().getColor(R.color.white));
                imgXiaotui.setAlpha(1f);
                tvTrend.setText(getResources().getString(R.string.xiaotui) + "(" + getResources().getString(R.string.qushi) + ")");

                MPChartUtils.initChart(chart, this, list, text, "xiaotui");
                break;
        }

    }


    /**
     * Returns all seven regions to the idle look: unchecked background, labels and values in
     * translucent black, and icons at 30% opacity.
     */
    private void setUnchecked() {
        rlJian.setBackgroundResource(R.drawable.waist_unchecked);
        rlBi.setBackgroundResource(R.drawable.waist_unchecked);
        rlXiong.setBackgroundResource(R.drawable.waist_unchecked);
        rlYao.setBackgroundResource(R.drawable.waist_unchecked);
        rlTun.setBackgroundResource(R.drawable.waist_unchecked);
        rlDatui.setBackgroundResource(R.drawable.waist_unchecked);
        rlXiaotui.setBackgroundResource(R.drawable.waist_unchecked);
        // Colour strings are ARGB: alpha 0x40 is 64 of 255, about 25% opaque black for labels, and
        // alpha 0xd9 is 217 of 255, about 85% for values.
        tv1.setTextColor(Color.parseColor("#40000000"));
        tv2.setTextColor(Color.parseColor("#40000000"));
        tv3.setTextColor(Color.parseColor("#40000000"));
        tv4.setTextColor(Color.parseColor("#40000000"));
        tv5.setTextColor(Color.parseColor("#40000000"));
        tv6.setTextColor(Color.parseColor("#40000000"));
        tv7.setTextColor(Color.parseColor("#40000000"));
        tvJian.setTextColor(Color.parseColor("#d9000000"));
        tvBi.setTextColor(Color.parseColor("#d9000000"));
        tvXiong.setTextColor(Color.parseColor("#d9000000"));
        tvYao.setTextColor(Color.parseColor("#d9000000"));
        tvTun.setTextColor(Color.parseColor("#d9000000"));
        tvDatui.setTextColor(Color.parseColor("#d9000000"));
        tvXiaotui.setTextColor(Color.parseColor("#d9000000"));
        // Icons drop to alpha 0.3; the tapped region's icon is raised back to 1 right after this
        // call.
        imgJian.setAlpha(.3f);
        imgBi.setAlpha(.3f);
        imgDatui.setAlpha(.3f);
        imgXiaotui.setAlpha(.3f);
        imgXiong.setAlpha(.3f);
        imgTun.setAlpha(.3f);
        imgYao.setAlpha(.3f);
    }
}
