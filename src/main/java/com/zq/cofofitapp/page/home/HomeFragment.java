/*
 * Home screen fragment that shows the latest body measurements, the change since the previous
 * record, the distance to the target weight, intake and consumption, the food-scale record count
 * and the latest waist size. Two presenters feed it: Homepresenter answers through the HomeView
 * callbacks, and WeightPresenter answers through getWeightRecordListSuccess. Waist data arrives
 * through the Observer callback updateStatus. onResume reloads all presenter data, and a broadcast
 * refreshes person info. A manual weight entry is turned into a cloud record, saved, and then
 * followed by a fresh list load.
 */
package com.zq.cofofitapp.page.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseFragment;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.dialog.DialogView_sheru;
import com.zq.cofofitapp.dialog.DialogView_xiaohao;
import com.zq.cofofitapp.dialog.Dialog_mengceng;
import com.zq.cofofitapp.dialog.Dialog_updateweight;
import com.zq.cofofitapp.obsever.Observer;
import com.zq.cofofitapp.page.cloud.CloudActivity;
import com.zq.cofofitapp.page.cloud.CloudDataDetailActivity;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.home.bean.GetPersonInfoBean;
import com.zq.cofofitapp.page.home.presenter.Homepresenter;
import com.zq.cofofitapp.page.home.view.HomeView;
import com.zq.cofofitapp.page.scale.WeightRecordActivity;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.presenter.WeightPresenter;
import com.zq.cofofitapp.page.scale.view.WeightView;
import com.zq.cofofitapp.page.waist.WaistActivity;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.DoubleUtil;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.TranslateUtil;

public class HomeFragment extends BaseFragment implements HomeView , WeightView.getWeight , Observer {

    private WeightPresenter weightPresenter;
    private Homepresenter homepresenter;
    @BindView(R.id.img_weight_trend)
    ImageView imgWeightTrend;
    @BindView(R.id.tv_jrl_new)
    TextView tvJrlNew;
    @BindView(R.id.tv_weight_new)
    TextView tvWeightNew;
    @BindView(R.id.tv_bmi_new)
    TextView tvBmiNew;
    @BindView(R.id.tv_tzl_new)
    TextView tvTzlNew;
    @BindView(R.id.tv_weight_old)
    TextView tvWeightOld;
    @BindView(R.id.tv_date_new)
    TextView tvDateNew;
    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.img_updateweight)
    ImageView imgUpdateweight;
    @BindView(R.id.tv_foodscale)
    TextView tvFoodscale;
    @BindView(R.id.ly_cloud)
    LinearLayout lyCloud;
    @BindView(R.id.tv_duibishangci)
    TextView tvDuibishangci;
    @BindView(R.id.img_gotocloud)
    ImageView imgGotocloud;
    @BindView(R.id.img_cloud1)
    ImageView imgCloud1;
    @BindView(R.id.img_cloud2)
    ImageView imgCloud2;
    @BindView(R.id.img_cloud3)
    ImageView imgCloud3;
    @BindView(R.id.rl_xiaohao)
    RelativeLayout rlXiaohao;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.rl_sheru)
    RelativeLayout rlSheru;
    @BindView(R.id.rl_yaoweichi)
    RelativeLayout rlYaoweichi;
    @BindView(R.id.rl_foodscale)
    RelativeLayout rlFoodscale;
    @BindView(R.id.tv_yaowei)
    TextView tvYaowei;

    @Override
    public int layoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView() {

        // Both presenters are created here and then used from onResume, the click handlers and the
        // receiver, so initView must run before any of those.
        homepresenter = new Homepresenter(getActivity(),this);
        weightPresenter = new WeightPresenter(getActivity(), this);
        //注册刷新广播
        IntentFilter filter_refresh = new IntentFilter();
        // The receiver is registered on the activity, so it has to be unregistered in
        // onDestroyView. The action string must match the sender's exactly, character for
        // character.
        filter_refresh.addAction("refesh_from_dialog_to_homefragment");
        getActivity().registerReceiver(mRefreshBroadcastReceiver,filter_refresh);

        // The overlay dialog appears only while SharePreferenceUtil.getMengceng returns null or
        // empty.
        if(TextUtils.isEmpty(SharePreferenceUtil.getMengceng())) {
            new Dialog_mengceng(getActivity()).showDialog();
        }
    }

    /**
     * Reacts only to the refresh action, and then reloads person info alone, not the cloud or
     * weight lists.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction=intent.getAction();
            if("refesh_from_dialog_to_homefragment".equals(mAction)){
                homepresenter.getPersonInfo();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; without it the receiver would stay registered
        // on the activity after the view is gone.
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen: it restarts the three cloud animations and refetches
        // person info, cloud records and weight records, so data saved on other screens shows up
        // here.
        super.onResume();
        TranslateUtil.startAnimation1(getActivity(),imgCloud1);
        TranslateUtil.startAnimation2(getActivity(),imgCloud2);
        TranslateUtil.startAnimation3(getActivity(),imgCloud3);
        homepresenter.getPersonInfo();
        homepresenter.getCloudListRecord();
        weightPresenter.getWeightRecordList();
    }

    /**
     * Each listed view opens one screen or dialog; only img_updateweight leads to a network save.
     */
    @OnClick({R.id.img_gotocloud, R.id.img_updateweight, R.id.ly_cloud,R.id.rl_xiaohao,
            R.id.rl_sheru,R.id.rl_yaoweichi,R.id.rl_foodscale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_foodscale:
                startActivity(new Intent(getActivity(),WeightRecordActivity.class));
                break;
            case R.id.rl_yaoweichi:
                startActivity(new Intent(getActivity(),WaistActivity.class));
                break;
            case R.id.rl_sheru:
                new DialogView_sheru(getActivity()).showDialog();
                break;
            case R.id.rl_xiaohao:
                new DialogView_xiaohao(getActivity()).showDialog();
                break;
            case R.id.img_gotocloud:
                startActivity(new Intent(getActivity(),CloudActivity.class));
                break;
            case R.id.ly_cloud:
                startActivity(new Intent(getActivity(),CloudDataDetailActivity.class));
                break;
            case R.id.img_updateweight:
                // Passes the current weight text, with any "KG" removed, as the dialog's starting
                // value. The listener is attached right after showDialog on the same thread, so it
                // is in place before the user can confirm.
                Dialog_updateweight dialog_updateweight = new Dialog_updateweight(getActivity(),tvWeightNew.getText().toString().replace("KG",""));
                dialog_updateweight.showDialog();
                dialog_updateweight.setUpdateWeightListener(new Dialog_updateweight.UpdateWeightListener() {
                    @Override
                    public void toNotify(String weight) {
                        //保存数据
                        SaveCloudRecordRequestBean saveCloudRecordRequestBean = new SaveCloudRecordRequestBean();
                        // Only weight, weightB and BMI carry real values; every other measurement
                        // and the id are sent as zero.
                        saveCloudRecordRequestBean.setBfr((short)0);
                        saveCloudRecordRequestBean.setBmc((short)0);
                        // BMI is the weight divided by the square of the height in metres,
                        // computed with DoubleUtil and scaled by 100 to match the hundredths that
                        // getCloudListRecordSuccess divides out. With weight 70 and
                        // HttpConstant.height "175": 1.75 × 1.75 = 3.0625, and 70 / 3.0625 ≈ 22.86
                        // before div applies its third argument 1. The result is then multiplied
                        // by 100. A non-numeric weight or height throws NumberFormatException.
                        saveCloudRecordRequestBean.setBmi(DoubleUtil.mul((DoubleUtil.div(Double.parseDouble(weight),DoubleUtil.mul(DoubleUtil.div(Double.parseDouble(HttpConstant.height),100.0),DoubleUtil.div(Double.parseDouble(HttpConstant.height),100.0)),1))  ,100.0));
                        saveCloudRecordRequestBean.setBmr((short)0);
                        saveCloudRecordRequestBean.setBpr((short)0);
                        saveCloudRecordRequestBean.setBwr((short)0);
                        saveCloudRecordRequestBean.setId(0);
                        saveCloudRecordRequestBean.setPhyAge((byte)0);
                        saveCloudRecordRequestBean.setSbw((short)0);
                        saveCloudRecordRequestBean.setScore((byte)0);
                        saveCloudRecordRequestBean.setSlm((short)0);
                        saveCloudRecordRequestBean.setVfr((short)0);
                        saveCloudRecordRequestBean.setWeight(Double.parseDouble(weight));
                        // The weight multiplied by 2.2, so a weight of 70 gives 154.
                        saveCloudRecordRequestBean.setWeightB(DoubleUtil.mul(Double.parseDouble(weight),2.2));
                        saveCloudRecordRequestBean.setImpedance(0l);
                        homepresenter.commitWeight(saveCloudRecordRequestBean);

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getPersonInfo(GetPersonInfoBean getPersonInfoBean) {
        // Only the first list entry is read; an empty list leaves the intake and consumption texts
        // as they were.
        if(getPersonInfoBean.getData().getList().size()>0) {
            double intake = getPersonInfoBean.getData().getList().get(0).getIntake();
            double consume = getPersonInfoBean.getData().getList().get(0).getConsume();
            // Values are shown as Java's default double text, so 1200 appears as "1200.0".
            tvAdd.setText(""+intake);
            tvReduce.setText("" + consume);
        }
    }

    @Override
    public void getCloudListRecordSuccess(GetCloudRecordBean getCloudRecordBean) {
        // Entry 0 is treated as the newest record and entry 1 as the one before it. The three
        // branches cover no records, one record, and two or more records.
        if(getCloudRecordBean.getData().size()==0) {//没数据
            // With no records, every figure shows a zero placeholder, and the trend icon keeps
            // whatever image it already had.
            tvBmiNew.setText("00.0");
            tvDateNew.setText(getString(R.string.zuihouchengzhong)+getString(R.string.shangweichengzhong));
            tvJrlNew.setText("00.0");
            tvTzlNew.setText("00.0");
            tvWeightNew.setText("00.0");
            tvWeightOld.setText("0.0KG");
            tvDuibishangci.setText(getString(R.string.duibishangci)+getString(R.string.wuduibi));
            tvGoal.setText("0KG");
        }else if(getCloudRecordBean.getData().size()==1){
            // Stored bmi, slm and bfr values are hundredths: a bmi of 2286 is divided by 100.0,
            // giving 22.86 before div applies its third argument 1.
            tvBmiNew.setText(""+DoubleUtil.div(getCloudRecordBean.getData().get(0).getBmi(),100.0,1));
            tvDateNew.setText(getString(R.string.zuihouchengzhong)+ DataUtil.Changeformat(getCloudRecordBean.getData().get(0).getMeasureTime()));
            tvJrlNew.setText(""+DoubleUtil.div(getCloudRecordBean.getData().get(0).getSlm(),100.0,1));
            tvTzlNew.setText(""+DoubleUtil.div(getCloudRecordBean.getData().get(0).getBfr(),100.0,1));
            tvWeightNew.setText(""+getCloudRecordBean.getData().get(0).getWeight());
            // A single record has nothing to compare with, so the difference shows 0.0KG and the
            // trend icon is left unchanged.
            tvWeightOld.setText("0.0KG");
            tvDuibishangci.setText(getString(R.string.duibishangci)+getString(R.string.wuduibi));

            // The sign gives the direction to the target. With targetweight 60 and weight 65, the
            // text is "-" followed by the DoubleUtil.sub difference 5 and then "KG". With weight
            // 55, it is "+" followed by 5.
            if(HttpConstant.targetweight>getCloudRecordBean.getData().get(0).getWeight()){//现在体重比目标轻
                tvGoal.setText("+"+DoubleUtil.sub(HttpConstant.targetweight,getCloudRecordBean.getData().get(0).getWeight())+"KG");
            }else if(HttpConstant.targetweight<getCloudRecordBean.getData().get(0).getWeight()){//现在体重比目标重
                tvGoal.setText("-"+DoubleUtil.sub(getCloudRecordBean.getData().get(0).getWeight(),HttpConstant.targetweight)+"KG");
            }else {
                tvGoal.setText("0KG");
            }

        }else {
            tvBmiNew.setText(""+DoubleUtil.div(getCloudRecordBean.getData().get(0).getBmi(),100.0,1));
            tvDateNew.setText(getString(R.string.zuihouchengzhong)+ DataUtil.Changeformat(getCloudRecordBean.getData().get(0).getMeasureTime()));
            tvJrlNew.setText(""+DoubleUtil.div(getCloudRecordBean.getData().get(0).getSlm(),100.0,1));
            tvTzlNew.setText(""+DoubleUtil.div(getCloudRecordBean.getData().get(0).getBfr(),100.0,1));
            tvWeightNew.setText(""+getCloudRecordBean.getData().get(0).getWeight());
            // The difference shown is never negative, and the direction comes from the icon and
            // the text instead. For example, 65 now and 66 before takes the second branch and
            // shows 66 − 65 = 1 with the down icon.
            if(getCloudRecordBean.getData().get(0).getWeight()-getCloudRecordBean.getData().get(1).getWeight()>0){//升了
                imgWeightTrend.setImageResource(R.mipmap.trend_up_white);
                tvWeightOld.setText(DoubleUtil.sub(getCloudRecordBean.getData().get(0).getWeight(),getCloudRecordBean.getData().get(1).getWeight())+"KG");
                tvDuibishangci.setText(getString(R.string.duibishangci)+getString(R.string.shangshengle));
            }else if(getCloudRecordBean.getData().get(0).getWeight()-getCloudRecordBean.getData().get(1).getWeight()<0){//降了
                imgWeightTrend.setImageResource(R.mipmap.trend_down_white);
                tvWeightOld.setText(DoubleUtil.sub(getCloudRecordBean.getData().get(1).getWeight(),getCloudRecordBean.getData().get(0).getWeight())+"KG");
                tvDuibishangci.setText(getString(R.string.duibishangci)+getString(R.string.xiajiangle));
            } else {
                // Equal weights keep the up icon, with a 0KG difference and the "unchanged" text.
                imgWeightTrend.setImageResource(R.mipmap.trend_up_white);
                tvWeightOld.setText("0KG");
                tvDuibishangci.setText(getString(R.string.duibishangci)+getString(R.string.chiping));
            }

            // Same target-distance rule as in the single-record branch, so a change to it belongs
            // in both places.
            if(HttpConstant.targetweight>getCloudRecordBean.getData().get(0).getWeight()){//现在体重比目标轻
                tvGoal.setText("+"+DoubleUtil.sub(HttpConstant.targetweight,getCloudRecordBean.getData().get(0).getWeight())+"KG");
            }else if(HttpConstant.targetweight<getCloudRecordBean.getData().get(0).getWeight()){//现在体重比目标重
                tvGoal.setText("-"+DoubleUtil.sub(getCloudRecordBean.getData().get(0).getWeight(),HttpConstant.targetweight)+"KG");
            }else {
                tvGoal.setText("0KG");
            }

        }

    }

    @Override
    public void saveCloudRecordSuccess(SaveCloudRecordResponseBean saveCloudRecordResponseBean) {
        // Reloads the cloud record list after a save so the display reflects the new weight;
        // person info and weight records are not refreshed here.
        ToastWithImg.showToastWithImgAndLocate(getActivity(),getString(R.string.main_changeweightsuccess));
        homepresenter.getCloudListRecord();
    }

    @Override
    public void getWeightRecordListSuccess(GetWeightRecordBean getWeightRecordBean) {
        // Shows the number of weight records followed by the R.string.ci text, so 3 records give
        // "3" plus that text.
        tvFoodscale.setText(getWeightRecordBean.getData().size()+getString(R.string.ci));
    }

    @Override
    public void updateStatus(Object object) {
        // The notified object must be a GetRulerRecordResponseBean; anything else throws
        // ClassCastException.
        GetRulerRecordResponseBean getRulerRecordResponseBean = (GetRulerRecordResponseBean) object;
        if(getRulerRecordResponseBean.getData().size()==0) {
           tvYaowei.setText("0.0");
        }else {
            // Only the first waist entry is shown, as its size followed directly by its unit with
            // no space between them.
            tvYaowei.setText(getRulerRecordResponseBean.getData().get(0).getWaistSize()+getRulerRecordResponseBean.getData().get(0).getRulerUnit());
        }
    }
}
