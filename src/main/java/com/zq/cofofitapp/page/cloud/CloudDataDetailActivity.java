/*
 * Screen that shows the newest weighing record from the server, its change from the record before,
 * and the level tags the body-composition algorithm assigns. onResume asks CloudPresenter for the
 * record list; getCloudListRecordSuccess picks one of three layouts by list size, treating item 0
 * as newest and item 1 as the previous one. setBiaoqian runs SicBiaAlgJCLinker on the stored
 * weight and impedance to choose tags and body type, and copies the stored measurements into the
 * detail fields. A manual weight edit sends a save request whose BMI comes from
 * HttpConstant.height, and saveCloudRecordSuccess reloads the list. height, age, sex and
 * targetweight are read from static fields of HttpConstant shared with other screens.
 */
package com.zq.cofofitapp.page.cloud;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.sicbiaalg.SicBiaAlgInInfJClass;
import com.app.sicbiaalg.SicBiaAlgJCLinker;
import com.app.sicbiaalg.SicBiaAlgOutInfJClass;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.dialog.Dialog_updateweight;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.cloud.presenter.CloudPresenter;
import com.zq.cofofitapp.page.cloud.view.CloudView;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.DoubleUtil;
import com.zq.cofofitapp.utils.TranslateUtil;

/**
 * Latest body-scale record with its levels and details, without the scale: the records half of
 * CloudActivity. It reloads on every resume, so a weighing made from img_gotocloud shows on return.
 */
public class CloudDataDetailActivity extends BaseActivity implements CloudView {

    @BindView(R.id.img_toback)
    ImageView imgToback;
    @BindView(R.id.tv_weight_new)
    TextView tvWeightNew;
    @BindView(R.id.img_updateweight)
    ImageView imgUpdateweight;
    @BindView(R.id.img_weight_trend)
    ImageView imgWeightTrend;
    @BindView(R.id.tv_weight_old)
    TextView tvWeightOld;
    @BindView(R.id.tv_date_new)
    TextView tvDateNew;
    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.tv_bmi_biaoqian)
    TextView tvBmiBiaoqian;
    @BindView(R.id.tv_bmi_new)
    TextView tvBmiNew;
    @BindView(R.id.tv_tzl_biaoqian)
    TextView tvTzlBiaoqian;
    @BindView(R.id.tv_tzl_new)
    TextView tvTzlNew;
    @BindView(R.id.tv_jrl_biaoqian)
    TextView tvJrlBiaoqian;
    @BindView(R.id.tv_jrl_new)
    TextView tvJrlNew;
    @BindView(R.id.tv_shuifen)
    TextView tvShuifen;
    @BindView(R.id.tv_danbaizhi)
    TextView tvDanbaizhi;
    @BindView(R.id.tv_jichudaixie)
    TextView tvJichudaixie;
    @BindView(R.id.tv_neizangzhifang)
    TextView tvNeizangzhifang;
    @BindView(R.id.tv_guyanliang)
    TextView tvGuyanliang;
    @BindView(R.id.tv_shentinianling)
    TextView tvShentinianling;
    @BindView(R.id.tv_shentileixing)
    TextView tvShentileixing;
    @BindView(R.id.tv_biaozhuntizhong)
    TextView tvBiaozhuntizhong;
    @BindView(R.id.tv_shentidefen)
    TextView tvShentidefen;
    @BindView(R.id.tv_duibishangci)
    TextView tvDuibishangci;
    @BindView(R.id.img_gotocloud)
    ImageView imgGotocloud;
    @BindView(R.id.img_cloud1)
    ImageView imgCloud1;
    @BindView(R.id.img_cloud3)
    ImageView imgCloud3;
    /**
     * Created in initView; onResume and the click handler use it, so it must be set before the
     * first resume.
     */
    CloudPresenter cloudPresenter;

    @Override
    public int layoutId() {
        return R.layout.activity_cloud_data_detail;
    }

    @Override
    public void initView() {
        // The activity serves both as context and as the CloudView that receives every result.
        cloudPresenter = new CloudPresenter(this, this);
        TranslateUtil.startAnimation1(this, imgCloud1);
        TranslateUtil.startAnimation3(this, imgCloud3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so the list loads without a call in initView
        // and refreshes after returning from CloudActivity or the dialog.
        cloudPresenter.getCloudListRecord();
    }

    @OnClick({R.id.img_toback, R.id.img_updateweight, R.id.img_gotocloud})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toback:
                finish();
                break;
            case R.id.img_gotocloud:
                // Nothing is passed to the scale screen; the new reading shows here through the
                // reload in onResume.
                startActivity(new Intent(this, CloudActivity.class));
                break;
            case R.id.img_updateweight:
                //手动更新体重
                Dialog_updateweight dialog_updateweight = new Dialog_updateweight(this, tvWeightNew.getText().toString().replace("KG", ""));
                dialog_updateweight.showDialog();
                dialog_updateweight.setUpdateWeightListener(new Dialog_updateweight.UpdateWeightListener() {
                    @Override
                    public void toNotify(String weight) {
                        // Only weight, the pound weight and BMI carry values; every
                        // body-composition field, the id and the impedance are sent as zero.
                        SaveCloudRecordRequestBean saveCloudRecordRequestBean = new SaveCloudRecordRequestBean();
                        saveCloudRecordRequestBean.setBfr((short) 0);
                        saveCloudRecordRequestBean.setBmc((short) 0);
                        // BMI is weight divided by the square of height in metres, times 100 to
                        // match the hundredths the list display divides back out; e.g. 70 kg at
                        // height 175 gives 70 / (1.75 × 1.75) ≈ 22.9, sent as about 2290. Both
                        // weight and HttpConstant.height go through Double.parseDouble, which
                        // throws NumberFormatException on text that is not a number.
                        saveCloudRecordRequestBean.setBmi(DoubleUtil.mul(DoubleUtil.div(Double.parseDouble(weight),
                                DoubleUtil.mul(DoubleUtil.div(Double.parseDouble(HttpConstant.height), 100.0),
                                        DoubleUtil.div(Double.parseDouble(HttpConstant.height), 100.0)), 1), 100.0));
                        saveCloudRecordRequestBean.setBmr((short) 0);
                        saveCloudRecordRequestBean.setBpr((short) 0);
                        saveCloudRecordRequestBean.setBwr((short) 0);
                        saveCloudRecordRequestBean.setId(0);
                        saveCloudRecordRequestBean.setPhyAge((byte) 0);
                        saveCloudRecordRequestBean.setSbw((short) 0);
                        saveCloudRecordRequestBean.setScore((byte) 0);
                        saveCloudRecordRequestBean.setSlm((short) 0);
                        saveCloudRecordRequestBean.setVfr((short) 0);
                        saveCloudRecordRequestBean.setWeight(Double.parseDouble(weight));
                        // 2.2 converts kilograms to pounds, e.g. 70 → 154.
                        saveCloudRecordRequestBean.setWeightB(DoubleUtil.mul(Double.parseDouble(weight), 2.2));
                        saveCloudRecordRequestBean.setImpedance(0L);
                        // The result comes back in saveCloudRecordSuccess, which reloads the list
                        // so the new weight appears.
                        cloudPresenter.saveCloudRecord(saveCloudRecordRequestBean);
                    }
                });
                break;
        }
    }

    @Override
    public void getCloudListRecordSuccess(GetCloudRecordBean getCloudListRecordBean) {
        // Empty list: every value gets a placeholder and setBiaoqian is skipped, so the three
        // level tags and the trend arrow keep what they showed before.
        if (getCloudListRecordBean.getData().size() == 0) {//没有称重数据
            tvBmiNew.setText("00.0");
            tvDateNew.setText(getString(R.string.zuihouchengzhong) + getString(R.string.shangweichengzhong));
            tvJrlNew.setText("00.0");
            tvTzlNew.setText("00.0");
            tvWeightNew.setText("00.0");
            tvWeightOld.setText("0.0KG");
            tvDuibishangci.setText(getString(R.string.duibishangci) + getString(R.string.wuduibi));
            tvGoal.setText("0KG");
            tvShuifen.setText("0.0%");
            tvDanbaizhi.setText("0.0%");
            tvJichudaixie.setText("0.0Kcal");
            tvGuyanliang.setText("0.0KG");
            tvShentinianling.setText("0");
            tvBiaozhuntizhong.setText("0.0KG");
            tvShentidefen.setText("0.0");
            tvShentileixing.setText("一一");
            tvNeizangzhifang.setText("一一");

        } else if (getCloudListRecordBean.getData().size() == 1) {//有一次称重数据，那就显示与target的关系
            // bmi, slm and bfr are stored in hundredths and divided by 100 here, with 1 as div's
            // last argument.
            tvBmiNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBmi(), 100.0, 1) + "");
            tvDateNew.setText(getString(R.string.zuihouchengzhong) + DataUtil.Changeformat(getCloudListRecordBean.getData().get(0).getMeasureTime()));
            tvJrlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getSlm(), 100.0, 1) + "");
            tvTzlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBfr(), 100.0, 1) + "");
            tvWeightNew.setText(getCloudListRecordBean.getData().get(0).getWeight() + "");
            // With a single record there is nothing to compare, so the change reads 0.0KG and the
            // trend arrow is left unchanged.
            tvWeightOld.setText("0.0KG");
            tvDuibishangci.setText(getString(R.string.duibishangci) + getString(R.string.wuduibi));
            // Goal shows the distance to HttpConstant.targetweight with a sign for the direction:
            // target 65 and weight 70 give "-" followed by 5, target 75 gives "+" followed by 5,
            // equal weights give 0KG.
            if (HttpConstant.targetweight > getCloudListRecordBean.getData().get(0).getWeight()) {
                tvGoal.setText("+" + DoubleUtil.sub(HttpConstant.targetweight, getCloudListRecordBean.getData().get(0).getWeight()) + "KG");
            } else if (HttpConstant.targetweight < getCloudListRecordBean.getData().get(0).getWeight()) {
                tvGoal.setText("-" + DoubleUtil.sub(getCloudListRecordBean.getData().get(0).getWeight(), HttpConstant.targetweight) + "KG");
            } else {
                tvGoal.setText("0KG");
            }
            // Impedance is narrowed from long to int for the algorithm input.
            setBiaoqian(getCloudListRecordBean.getData().get(0).getWeight(), (int) getCloudListRecordBean.getData().get(0).getImpedance(),
                    getCloudListRecordBean);
        } else {//有上次数据，那就显示与上次和target的关系
            tvBmiNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBmi(), 100.0, 1) + "");
            tvDateNew.setText(getString(R.string.zuihouchengzhong) + DataUtil.Changeformat(getCloudListRecordBean.getData().get(0).getMeasureTime()));
            tvJrlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getSlm(), 100.0, 1) + "");
            tvTzlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBfr(), 100.0, 1) + "");
            tvWeightNew.setText(getCloudListRecordBean.getData().get(0).getWeight() + "");

            // Compares the newest record with the one before; equal weights fall to the last
            // branch, which shows the up arrow with 0KG.
            if (getCloudListRecordBean.getData().get(0).getWeight() - getCloudListRecordBean.getData().get(1).getWeight() > 0) {
                imgWeightTrend.setImageResource(R.mipmap.trend_up_white);
                // The amount is always positive: the larger weight minus the smaller, with the
                // arrow and text carrying the direction, e.g. 70 after 72 shows the down arrow and
                // 2.
                tvWeightOld.setText(DoubleUtil.sub(getCloudListRecordBean.getData().get(0).getWeight(), getCloudListRecordBean.getData().get(1).getWeight()) + "KG");
                tvDuibishangci.setText(getString(R.string.duibishangci) + getString(R.string.shangshengle));
            } else if (getCloudListRecordBean.getData().get(0).getWeight() - getCloudListRecordBean.getData().get(1).getWeight() < 0) {
                imgWeightTrend.setImageResource(R.mipmap.trend_down_white);
                tvWeightOld.setText(DoubleUtil.sub(getCloudListRecordBean.getData().get(1).getWeight(), getCloudListRecordBean.getData().get(0).getWeight()) + "KG");
                tvDuibishangci.setText(getString(R.string.duibishangci) + getString(R.string.xiajiangle));
            } else {
                imgWeightTrend.setImageResource(R.mipmap.trend_up_white);
                tvWeightOld.setText("0KG");
                tvDuibishangci.setText(getString(R.string.duibishangci) + getString(R.string.shangshengle));
            }

            if (HttpConstant.targetweight > getCloudListRecordBean.getData().get(0).getWeight()) {
                tvGoal.setText("+" + DoubleUtil.sub(HttpConstant.targetweight, getCloudListRecordBean.getData().get(0).getWeight()) + "KG");
            } else if (HttpConstant.targetweight < getCloudListRecordBean.getData().get(0).getWeight()) {
                tvGoal.setText("-" + DoubleUtil.sub(getCloudListRecordBean.getData().get(0).getWeight(), HttpConstant.targetweight) + "KG");
            } else {
                tvGoal.setText("0KG");
            }
            setBiaoqian(getCloudListRecordBean.getData().get(0).getWeight(), (int) getCloudListRecordBean.getData().get(0).getImpedance(),
                    getCloudListRecordBean);
        }
    }

    /**
     * Level tags and body type from the algorithm on the stored weight and impedance, as in
     * CloudActivity; the numbers come from the stored record.
     */
    private void setBiaoqian(double weight, int impedance, GetCloudRecordBean getCloudListRecordBean) {
        // Inputs are fixed-point integers: age and height times 10, weight times 100, e.g. height
        // 175 → 1750 and weight 70.0 → 7000. A weight above 327.67 kg does not fit in a short and
        // wraps.
        SicBiaAlgInInfJClass bodyfatJ = new SicBiaAlgInInfJClass();
//进行体脂计算
//        component入参初始过程
        if ("男".equals(HttpConstant.sex) || "Man".equals(HttpConstant.sex)) {
            bodyfatJ.setSex((byte) 1);
        } else {
            bodyfatJ.setSex((byte) 0);
        }
        bodyfatJ.setAge((short) (Double.parseDouble(HttpConstant.age) * 10));
        bodyfatJ.setHeight((short) (Double.parseDouble(HttpConstant.height) * 10));
        bodyfatJ.setImpedance(impedance);//阻抗值
        bodyfatJ.setWeight(DoubleUtil.mul(weight, 100.0).shortValue());
        //        component体脂计算开始
        SicBiaAlgOutInfJClass bodyJ = SicBiaAlgJCLinker.SicBiaAlgJCLink(bodyfatJ);
        // BMI and body fat map code 4 to piandi, 5 to biaozhun, 6 or 7 to piangao; any other code
        // leaves the tag's earlier text and background.
        if (bodyJ.getBmi_l() == 4) {
            tvBmiBiaoqian.setBackgroundResource(R.drawable.piandi);
            tvBmiBiaoqian.setText(R.string.piandi);
        } else if (bodyJ.getBmi_l() == 5) {
            tvBmiBiaoqian.setBackgroundResource(R.drawable.biaozhun);
            tvBmiBiaoqian.setText(R.string.biaozhun);
        } else if (bodyJ.getBmi_l() == 6 || bodyJ.getBmi_l() == 7) {
            tvBmiBiaoqian.setBackgroundResource(R.drawable.piangao);
            tvBmiBiaoqian.setText(R.string.piangao);
        }
        if (bodyJ.getBfr_l() == 4) {
            tvTzlBiaoqian.setBackgroundResource(R.drawable.piandi);
            tvTzlBiaoqian.setText(R.string.piandi);
        } else if (bodyJ.getBfr_l() == 5) {
            tvTzlBiaoqian.setBackgroundResource(R.drawable.biaozhun);
            tvTzlBiaoqian.setText(R.string.biaozhun);
        } else if (bodyJ.getBfr_l() == 6 || bodyJ.getBfr_l() == 7) {
            tvTzlBiaoqian.setBackgroundResource(R.drawable.piangao);
            tvTzlBiaoqian.setText(R.string.piangao);
        }
        // Muscle maps only 6 to piangao, so a code of 7 leaves this tag as it was.
        if (bodyJ.getSlm_l() == 4) {
            tvJrlBiaoqian.setBackgroundResource(R.drawable.piandi);
            tvJrlBiaoqian.setText(R.string.piandi);
        } else if (bodyJ.getSlm_l() == 5) {
            tvJrlBiaoqian.setBackgroundResource(R.drawable.biaozhun);
            tvJrlBiaoqian.setText(R.string.biaozhun);
        } else if (bodyJ.getSlm_l() == 6) {
            tvJrlBiaoqian.setBackgroundResource(R.drawable.piangao);
            tvJrlBiaoqian.setText(R.string.piangao);
        }
        // Visceral fat maps codes 5 to 8 to four strings and shows the dash placeholder for
        // anything else.
        if (bodyJ.getVfr_l() == 5) {
            tvNeizangzhifang.setText(R.string.biaozhun);
        } else if (bodyJ.getVfr_l() == 6) {
            tvNeizangzhifang.setText(R.string.jingjie);
        } else if (bodyJ.getVfr_l() == 7) {
            tvNeizangzhifang.setText(R.string.piangao);
        } else if (bodyJ.getVfr_l() == 8) {
            tvNeizangzhifang.setText(R.string.weixian);
        } else {
            tvNeizangzhifang.setText("一一");
        }
        // Codes 1 to 9 each pick a body-type string; any other code shows the dash placeholder.
        if (bodyJ.getBodyType() == 1) {
            //偏瘦型
            tvShentileixing.setText(R.string.pianshou);
        } else if (bodyJ.getBodyType() == 2) {
            //偏瘦肌肉型
            tvShentileixing.setText(R.string.pianshoujirou);
        } else if (bodyJ.getBodyType() == 3) {
            //肌肉发达型
            tvShentileixing.setText(R.string.jiroufada);
        } else if (bodyJ.getBodyType() == 4) {
            //缺乏运动型
            tvShentileixing.setText(R.string.quefaduanlian);
        } else if (bodyJ.getBodyType() == 5) {
            //标准型
            tvShentileixing.setText(R.string.biaozhunxing);
        } else if (bodyJ.getBodyType() == 6) {
            //标准肌肉型
            tvShentileixing.setText(R.string.biaozhunjirou);
        } else if (bodyJ.getBodyType() == 7) {
            tvShentileixing.setText(R.string.yinxingpang);
        } else if (bodyJ.getBodyType() == 8) {
            //肥胖型
            tvShentileixing.setText(R.string.feipang);
        } else if (bodyJ.getBodyType() == 9) {
            //肥胖肌肉型
            tvShentileixing.setText(R.string.feipangjirou);
        } else {
            tvShentileixing.setText("一一");
        }
        // bwr, bpr, bmc and sbw are divided by 100 with 2 as div's last argument, e.g. bwr 5523 →
        // 55.23%; bmr, phyAge and score print as stored.
        tvShuifen.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBwr(), 100.0, 2) + "%");
        tvDanbaizhi.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBpr(), 100.0, 2) + "%");
        tvJichudaixie.setText(getCloudListRecordBean.getData().get(0).getBmr() + "Kcal");
        tvGuyanliang.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBmc(), 100.0, 2) + "KG");
        tvShentinianling.setText(getCloudListRecordBean.getData().get(0).getPhyAge() + "");
        tvBiaozhuntizhong.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getSbw(), 100.0, 2) + "KG");
        tvShentidefen.setText(getCloudListRecordBean.getData().get(0).getScore() + "");

    }

    @Override
    public void saveCloudRecordSuccess(SaveCloudRecordResponseBean saveCloudRecordResponseBean) {
        // Reloads rather than editing the views directly, so the screen shows the list as
        // getCloudListRecord returns it, with the former newest record becoming the comparison.
        cloudPresenter.getCloudListRecord();
    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bindDeviceBean) {
    }
}
