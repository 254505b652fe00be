/*
 * Connects to a Bluetooth food scale through the PPScale SDK, shows each locked weight with the
 * nutrients of a chosen food, and saves every non-zero reading through WeightPresenter. Control
 * starts in initView, which asks for the runtime permissions; the permission callbacks lead to
 * initScale, which posts delayed handler messages that build the scale and start the search, then
 * check later whether it connected. bleStateInterface connects to a device named "Kitchen Scale"
 * and drives the connection label and icon, while the protocol filter handles locked readings and
 * device info. Binding the device yields userProductId, which each saved record carries. The
 * food's per-100 nutrient fields come from the food chooser result or the initial search, and
 * setUI combines them with the weight in grams.
 */
package com.zq.cofofitapp.page.scale;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.peng.ppscale.business.ble.PPScale;
import com.peng.ppscale.business.ble.listener.FoodScaleDataProtocoInterface;
import com.peng.ppscale.business.ble.listener.PPBleStateInterface;
import com.peng.ppscale.business.ble.listener.PPDeviceInfoInterface;
import com.peng.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.peng.ppscale.business.state.PPBleSwitchState;
import com.peng.ppscale.business.state.PPBleWorkState;
import com.peng.ppscale.util.Energy;
import com.peng.ppscale.util.EnergyUnit;
import com.peng.ppscale.util.EnergyUnitLbOz;
import com.peng.ppscale.vo.LFFoodScaleGeneral;
import com.peng.ppscale.vo.PPDeviceModel;
import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.customview.GlideRoundTransform;
import com.zq.cofofitapp.dialog.Dialog_authorization;
import com.zq.cofofitapp.dialog.Dialog_refresh;
import com.zq.cofofitapp.page.choosefood.ChooseFood2Activity;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordRequestBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordResponseBean;
import com.zq.cofofitapp.page.scale.presenter.WeightPresenter;
import com.zq.cofofitapp.page.scale.view.WeightView;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.PPUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * The presenter reports back through the three WeightView interfaces, whose methods are the
 * *Success callbacks further down.
 */
public class WeightRecordActivity extends BaseActivity implements WeightView.postWeight, WeightView.getWeight,WeightView.getRice {

    @Override
    public int layoutId() {
        return R.layout.activity_weight_record;
    }

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_decribe)
    TextView tvDecribe;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_choosefood)
    TextView tvChoosefood;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_connectstate)
    TextView tvConnectstate;
    @BindView(R.id.img_connectstate)
    ImageView imgConnectstate;
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.tv_nengliang)
    TextView tvNengliang;
    @BindView(R.id.tv_tanshui)
    TextView tvTanshui;
    @BindView(R.id.tv_zhifang)
    TextView tvZhifang;
    @BindView(R.id.tv_danbaizhi)
    TextView tvDanbaizhi;

    /**
     * Spinning animation on the connection icon; it is loaded only in the first branch of
     * initScale, cancelled on connect or disconnect, and restarted by the refresh dialog.
     */
    Animation rotate;
    /**
     * Identifies the ChooseFood2Activity result in onActivityResult.
     */
    private final int REQUEST_CODE = 100;
    WeightPresenter weightPresenter;
    /**
     * Taken from the launching intent (0 when absent) and sent with postDevice when the scale's
     * info is read.
     */
    private int devid;

    /**
     * Built anew each time handler message 5000 runs with Bluetooth on, and disconnected in
     * onDestroy.
     */
    private PPScale ppScale;
    /**
     * mac and name are filled by readDeviceInfoComplete and passed to postDevice.
     */
    private String mac;
    private String name;

    /**
     * One request object reused for every reading; each save overwrites its device id, total, unit
     * and time.
     */
    SaveRecordRequestBean bean = new SaveRecordRequestBean();
    /**
     * energy, tanshui, danbaizhi and zhifang are the chosen food's values per 100 g, set by
     * onActivityResult or getSearchResultSuccess.
     */
    double energy;
    double tanshui;
    double danbaizhi;
    double zhifang;
    /**
     * Unit type of the last locked reading, used to pick the unit string of the saved record.
     */
    int weight_unit = 0;

    /**
     * Formatted weight text of the last locked reading, in the scale's unit (lb:oz as ounces).
     */
    String str_weight = "0";
    /**
     * Weight of the last locked reading in grams. 0 means no weight, so setUI shows placeholders.
     */
    double grams;
    /**
     * Only read in this class, in initScale, to choose whether an existing scale is disconnected
     * before searching again.
     */
    public String connect_state;

    /**
     * Last refresh dialog shown; the Connected state closes it.
     */
    Dialog_refresh dialog_refresh;

    /**
     * Device id returned by binding; it stays 0 until postDeviceSuccess runs, so readings saved
     * before that carry 0.
     */
    int userProductId;

    @Override
    public void initView() {
        // Created first because initData and all scale callbacks use it.
        weightPresenter = new WeightPresenter(this, this, this,this);
        devid = getIntent().getIntExtra("devid", 0);
        // Android 12 (API S) and later need the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions for scanning and connecting; earlier versions need location permission
        // instead.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            Log.e("asd","大于等于Android12");
            permisssionList = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT"};
        }else {
            Log.e("asd","Android12 及以下版本");
            permisssionList = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"};

        }
        // Both arrays above are non-empty, so the explanation dialog is shown and request 1001 is
        // made on every start.
        if (permisssionList.length>0) {
            Dialog_authorization dialog_authorization = new Dialog_authorization(this, "位置信息、附近的设备权限使用说明：用于访问位置信息、附近的设备等场景");
            dialog_authorization.showDialog();

            // The answer arrives in onRequestPermissionsResult under request code 1001.
            ActivityCompat.requestPermissions(this, permisssionList, 1001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("asd","权限全部通过的处理1");
        boolean requestgrant=false;
        // Any denial for request 1001 falls back to XXPermissions. Every other result, including
        // other request codes, goes straight to initScale.
        if (1001==requestCode){
            // One denied entry is enough to switch to the second request path.
            for (int i=0;i<grantResults.length;i++){
                if (grantResults[i]==PackageManager.PERMISSION_DENIED){
                    requestgrant=true;
                    break;
                }
            }
        }
       // Some permission was denied, so the request is repeated through XXPermissions instead of
       // starting the scale.
       if (requestgrant){
           checkPermission();
       }else {
           //初始化秤连接
           initScale();
           Log.e("asd","权限全部通过的处理");
       }
    }

    /**
     * Both branches schedule message 5000 after 2 seconds, which builds the scale and starts
     * searching; the second branch first drops the current connection. Message 10000 after 5
     * seconds then checks whether a connection was made, so the search has about 3 seconds before
     * the refresh dialog may appear.
     */
    private void initScale() {
        if (TextUtils.isEmpty(connect_state)){
            Message message = new Message();
            message.what = 5000;
            handler.sendMessageDelayed(message, 2000);
            rotate = AnimationUtils.loadAnimation(this, R.anim.animation);
            imgConnectstate.startAnimation(rotate);
        }else{
            ppScale.disConnect();
            Message message = new Message();
            message.what = 5000;
            handler.sendMessageDelayed(message, 2000);

        }

        Message checkMessage = new Message();
        checkMessage.what = 10000;
        handler.sendMessageDelayed(checkMessage,5000);

    }
    /**
     * Default pre-Android-12 list; initView replaces it before any request is made.
     */
    private String[] permisssionList = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Second permission attempt: only when all are granted does the scale start; otherwise a toast
     * tells the user what happened.
     */
    private void checkPermission() {
        XXPermissions.with(this)//权限申请列表
                .permission(permisssionList).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (isAll) {
                    initScale();
                } else {
                    ToastUtil.showToast(WeightRecordActivity.this, getString(R.string.manager_weizhengchangshouyu));
                }
            }
            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if (quick) {
                    //被永久拒绝，提示手动授予
                    ToastUtil.showToast(WeightRecordActivity.this, getString(R.string.manager_shoudongshouyu));
                } else {
                    ToastUtil.showToast(WeightRecordActivity.this, getString(R.string.manager_huoqushibai));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads saved records, whose first entry fills the last-record text, and searches for the
        // food named by the string resource so a default food is shown; that result arrives in
        // getSearchResultSuccess.
        weightPresenter.getWeightRecordList();
        weightPresenter.getRiceInfo(getString(R.string.dami),1);
    }

    /**
     * 自定义处理器
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message codes: 5000 builds the scale and searches, 2000 shows the connecting text,
            // 10000 is the connection check. Running them here keeps all view updates on the
            // handler's thread.
            if (msg.what == 5000) {
                if (PPScale.isBluetoothOpened()) {
                    //蓝牙打开
                    ppScale = new PPScale.Builder(WeightRecordActivity.this)
                            .setProtocalFilterImpl(getProtocalFilter()) //协议过滤
                            .setBleOptions(PPUtil.getBleOptions()) //蓝牙配置
                            .setBleStateInterface(bleStateInterface).build();
                    // Search results and connection changes come back through
                    // bleStateInterface.monitorBluetoothWorkState.
                    ppScale.startSearchBluetoothScaleWithMacAddressList();

                } else {
                    //打开蓝牙
                    PPScale.openBluetooth();
                }
            } else if(msg.what==2000){
                tvConnectstate.setText(R.string.yinyangchenglianjiezhong);
            } else if (msg.what==10000){
                // Compares the shown label with the connected text, so any other state, connecting
                // or disconnected, offers the refresh dialog.
                if (!getResources().getString(R.string.yinyangchengyilianjie).equals(tvConnectstate.getText().toString())) {
                    dialog_refresh = new Dialog_refresh(WeightRecordActivity.this, "foodscale");
                    dialog_refresh.showDialog();
                    dialog_refresh.setRefreshListern(new Dialog_refresh.RefreshListern() {
                        @Override
                        public void toNotify() {
                            // Refresh resets the icon and label, restarts the spin and calls
                            // initScale again, which schedules new 5000 and 10000 messages.
                            imgConnectstate.setImageResource(R.mipmap.refresh);
                            tvConnectstate.setText(R.string.yinyangchenglianjiezhong);
                            rotate.start();
                            initScale();
                        }
                    });
                }
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // more here.
            return false;
        }
    });

    /**
     * 获取过滤器
     *
     * @return 如果设置了过滤器，则SDK只会回调 经过过滤器处理后的数据对象
     */
    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl protocalFilterImpl = new ProtocalFilterImpl();
        // 食物秤 数据协议
        protocalFilterImpl.setFoodScaleDataProtocoInterface(new FoodScaleDataProtocoInterface() {

            @Override
            public void processData(LFFoodScaleGeneral foodScaleGeneral, PPDeviceModel deviceModel) {
                // Intermediate readings are only logged; the UI and saving react to locked
                // readings alone.
                Log.e("asd_bodyFatModel", "过程数据");
            }

            @Override
            public void lockedData(LFFoodScaleGeneral foodScaleGeneral, PPDeviceModel deviceModel) {
                Log.e("asd_bodyFatModel", "锁定数据");
                if (foodScaleGeneral != null) {
                    weight_unit = foodScaleGeneral.getUnit().getType();
                    grams = foodScaleGeneral.getLfWeightKg();
                    // Builds the reading in the scale's own unit; format() gives the text shown on
                    // screen.
                    EnergyUnit energy = Energy.toG((float) foodScaleGeneral.getLfWeightKg(), foodScaleGeneral.getUnit());
                    // For lb:oz the formatted text holds two parts, kept as ounces (lb×16+oz).
                    if (energy instanceof EnergyUnitLbOz) {
                        //当单位为lb:oz时
                        String[] text = energy.format().split(":");
                        // Example: a formatted "1:4" becomes 1 × 16 + 4 = 20 ounces.
                        str_weight = new BigDecimal(text[0]).multiply(new BigDecimal(16)).add(new BigDecimal(text[1])).toPlainString();
                    } else {
                        str_weight = energy.format();
                    }
                    tvWeight.setText(str_weight);
                    // Recomputes the nutrient lines for the new weight in grams.
                    setUI();
                    // Only a non-zero locked reading is saved.
                    if (Double.parseDouble(getReplace(str_weight)) != 0){
                        bean.setUserDeviceId(userProductId);
                        // The total is the numeric part of the shown text; for lb:oz that is the
                        // ounce count built above.
                        bean.setTotal(Double.parseDouble(getReplace(str_weight)));
                        // Maps the scale unit type to the unit string sent with the record: 4 g, 5
                        // and 6 oz, 7 ml; any other unit is saved in grams.
                        if (weight_unit==4){
                            bean.setUnit("g");
                        }else if (weight_unit==5){
                            bean.setUnit("oz");
                        }else if (weight_unit==6){
                            bean.setUnit("oz");
                        }else if (weight_unit==7){
                            bean.setUnit("ml");
                        }else {
                            bean.setTotal(grams);
                            bean.setUnit("g");
                        }
                        // Record time is today's date string from DataUtil.
                        bean.setRecordTime(DataUtil.getTodayStr2());
                        // On success postWeightRecordSuccess reloads the record list so the new
                        // reading shows as latest.
                        weightPresenter.postWeightRecord(bean);
                    }
                }
            }

            @Override
            public void historyData(LFFoodScaleGeneral foodScaleGeneral, PPDeviceModel deviceModel, String recordNoStr, boolean isLeaveDevice) {

            }
        });
        // 设备信息相关 （低电量警报、超出称重警报 等信息回调）
        protocalFilterImpl.setDeviceInfoInterface(new PPDeviceInfoInterface() {
            @Override
            public void onIlluminationChange(int illuminationStatus) {
                Log.e("asd_i", String.valueOf(illuminationStatus));
            }

            @Override
            public void serialNumber(PPDeviceModel deviceModel) {

            }

            @Override
            public void readDeviceInfoComplete(PPDeviceModel deviceModel) {
                // Once the device info is read, the scale is bound with its MAC, name and devid;
                // postDeviceSuccess keeps the returned id for later records.
                mac = deviceModel.getDeviceMac();
                name = deviceModel.getDeviceName();
                Log.e("asd_mac", mac);
                Log.e("asd_name", name);
                weightPresenter.postDevice(mac, name, devid);
            }
        });

        return protocalFilterImpl;
    }
    //提取数字
    private String getReplace(String str){
        // Keeps only digits and dots, so "12.5g" becomes "12.5".
        return str.replaceAll("[^\\d.]","");
    }

    /**
     * Work-state changes set the connection label and icon; the label text is what the 10000 check
     * and the icon click compare against.
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {
        @Override
        public void monitorBluetoothWorkState(PPBleWorkState workState, PPDeviceModel deviceModel) {
            if (deviceModel != null) {
                    /*
                        发现可连接设备
                     */
                String deviceName = deviceModel.getDeviceName();
                // Only a device whose name is exactly "Kitchen Scale" is connected, by its MAC
                // address.
                if (deviceModel!=null&&deviceName.equals("Kitchen Scale")){
                    ppScale.connectAddress(deviceModel.getDeviceMac());
                }
            }

            if (workState == PPBleWorkState.PPBleWorkStateConnected) {
                    /*
                         连接成功
                        此状态下，可发送蓝牙指令，获取设备信息。
                     */

                Log.e("asd","已连接");
                // Connected: show the description, set the connected label and icon, stop the spin
                // and close any refresh dialog that the timeout check opened.
                tvDecribe.setVisibility(View.VISIBLE);
                tvConnectstate.setText(R.string.yinyangchengyilianjie);
                imgConnectstate.setImageResource(R.mipmap.img_connected);
                rotate.cancel();
                if (dialog_refresh!=null){
                    dialog_refresh.cancelDialog();
                }

            } else if (workState == PPBleWorkState.PPBleWorkStateConnecting) {
                    /*
                        连接中，等待连接
                        当到达设置的扫描连接超时间 触发  PPBleWorkStateDisconnected
                     */

                Log.e("asd","连接中");
                // The connecting text is set through message 2000 on the handler rather than
                // directly.
                Message message = new Message();
                message.what = 2000;
                handler.sendMessage(message);

            } else if (workState == PPBleWorkState.PPBleWorkStateDisconnected) {
                    /*
                        断开连接
                     */
                Log.e("asd","连接失败");

                // Disconnected: hide the description and show the disconnected label, which the
                // icon click matches to offer a refresh.
                tvDecribe.setVisibility(View.GONE);
                tvConnectstate.setText(R.string.yinyangchengduankai);
                imgConnectstate.setImageResource(R.mipmap.img_disconnected);
                rotate.cancel();
            }
        }

        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState state) {
            // Switching Bluetooth on or off only shows a toast; no search is started here.
            if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                    /*
                        系统蓝牙开关关闭
                     */
                Log.e("asd","系统蓝牙断开");
               ToastUtil.showToast(WeightRecordActivity.this,getString(R.string.manager_xitongyanladuankai));
            } else if (state == PPBleSwitchState.PPBleSwitchStateOn) {
                    /*
                        系统蓝牙开关打开
                     */
                Log.e("asd","系统蓝牙打开");
                ToastUtil.showToast(WeightRecordActivity.this,getString(R.string.manager_xitonglanyadakai));
            }
        }
    };


    @Override
    public void postWeightRecordSuccess(SaveRecordResponseBean saveRecordResponseBean) {
        Log.e("asd", "上传数据成功");
        // Reloading after each save keeps the last-record text on the newest reading.
        weightPresenter.getWeightRecordList();
    }

    @Override
    public void getWeightRecordListSuccess(GetWeightRecordBean getWeightRecordBean) {
        // The first list entry is shown as the latest record, its total followed directly by its
        // unit text; an empty list leaves the previous text in place.
        if (getWeightRecordBean.getData().size()!=0){
            tvRecord.setText(getWeightRecordBean.getData().get(0).getTotal()+getWeightRecordBean.getData().get(0).getUnitResult());
            tvDate.setText(getWeightRecordBean.getData().get(0).getRecordTime());
        }
    }


    @OnClick({R.id.toback, R.id.tv_choosefood,R.id.img_connectstate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.tv_choosefood:
                Intent intent = new Intent();
                intent.setClass(this, ChooseFood2Activity.class);
                // The chosen food comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.img_connectstate:
                // Matches the label against its literal Chinese and English disconnected texts, so
                // the refresh dialog opens only when one of these two is shown.
                if ("营养秤已断开".equals(tvConnectstate.getText().toString())||"disconnected".equals(tvConnectstate.getText().toString())){
                    dialog_refresh = new Dialog_refresh(this, "foodscale");
                    dialog_refresh.showDialog();
                    dialog_refresh.setRefreshListern(new Dialog_refresh.RefreshListern() {
                        @Override
                        public void toNotify() {
                            imgConnectstate.setImageResource(R.mipmap.refresh);
                            tvConnectstate.setText(R.string.yinyangchenglianjiezhong);
                            rotate.start();
                            initScale();
                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disconnecting and clearing all pending messages keeps delayed 5000 and 10000 messages
        // from running after the activity is gone.
        super.onDestroy();
        if (ppScale != null) {
            ppScale.disConnect();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nutrient values from the chosen food are per 100 and default to 0 when missing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Loads the food image with rounded corners and falls back to the logo when loading
            // fails.
            Glide.with(this).load(data.getStringExtra("imgurl")).transform(new GlideRoundTransform(this)).error(R.mipmap.logo).into(imgUrl);
            tvName.setText(data.getStringExtra("value"));
            energy = data.getDoubleExtra("energy",0);
            tanshui = data.getDoubleExtra("tanshui",0);
            danbaizhi = data.getDoubleExtra("danbaizhi",0);
            zhifang = data.getDoubleExtra("zhifang",0);
            // Redraws the nutrients so they match the new food at the current weight.
            setUI();
        }
    }

    /**
     * Example with tanshui 20 per 100 g and 150 grams: i_tanshui = 20 / 100 × 150 = 30, and 30 /
     * 150 × 100 = 20, so the line reads "20.0%/30.0g"; the percentage always works out to the
     * per-100 value itself.
     */
    private void setUI(){
        // No weight shows the placeholder, which also avoids dividing by the weight below. The
        // nutrients are per 100 g, so they use the weight in grams whatever the scale's unit.
        if (grams == 0){
            tvNengliang.setText("一一");
            tvTanshui.setText("一一");
            tvZhifang.setText("一一");
            tvDanbaizhi.setText("一一");
        }else {
            double i_tanshui = tanshui / 100 * grams;
            // BigDecimal rounds half up to one decimal place for display.
            tvTanshui.setText(new BigDecimal(i_tanshui / grams * 100).setScale(1, BigDecimal.ROUND_HALF_UP)
                    +"%/"+new BigDecimal(i_tanshui).setScale(1, BigDecimal.ROUND_HALF_UP)+"g");

            double i_zhifang = zhifang / 100 * grams;
            tvZhifang.setText(new BigDecimal(i_zhifang / grams * 100).setScale(1, BigDecimal.ROUND_HALF_UP)
                    + "%/"+new BigDecimal(i_zhifang).setScale(1, BigDecimal.ROUND_HALF_UP) + "g");

            double i_danbaizhi = danbaizhi / 100 * grams;
            tvDanbaizhi.setText(new BigDecimal(i_danbaizhi / grams * 100).setScale(1, BigDecimal.ROUND_HALF_UP)
                    + "%/"+new BigDecimal(i_danbaizhi).setScale(1, BigDecimal.ROUND_HALF_UP) + "g");

            // Example: energy 200 per 100 g at 150 grams gives 300.0 followed by the energy unit
            // string.
            double i_energy = energy / 100 * grams;//能量

            // The percentage part is the sum of the three rounded percentages, e.g. 20.0 + 5.0 +
            // 10.0 = 35.0%, followed by the energy amount.
            tvNengliang.setText(new BigDecimal(i_tanshui / grams * 100).setScale(1, BigDecimal.ROUND_HALF_UP).
                    add(new BigDecimal(i_zhifang / grams * 100).setScale(1, BigDecimal.ROUND_HALF_UP)).add(new BigDecimal(i_danbaizhi / grams * 100).setScale(1, BigDecimal.ROUND_HALF_UP))
                    +
                    "%/"
                    + new BigDecimal(i_energy).setScale(1, BigDecimal.ROUND_HALF_UP)+getResources().getString(R.string.choosefood_qianka));
        }
    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bindDeviceResponseBean) {
        Log.e("asd","绑定成功");
        // From here on, saved readings carry this bound device id.
        userProductId = bindDeviceResponseBean.getData();
    }

    @Override
    public void getSearchResultSuccess(SearchResponseBean searchResponseBean) {
        // Picks the first search result for zh_CN and the second for every other language, so the
        // second branch needs at least two results.
        if ("zh_CN".equals(MyApplication.languageType)) {
            Glide.with(this).load(searchResponseBean.getData().getList().get(0).getImgUrl()).transform(new GlideRoundTransform(this)).error(R.mipmap.logo).into(imgUrl);

            tvName.setText(searchResponseBean.getData().getList().get(0).getName());
            energy = searchResponseBean.getData().getList().get(0).getEnergy();
            tanshui = searchResponseBean.getData().getList().get(0).getCarbohydrate();

            danbaizhi = searchResponseBean.getData().getList().get(0).getProtein();

            zhifang = searchResponseBean.getData().getList().get(0).getFat();
        }else {
            Glide.with(this).load(searchResponseBean.getData().getList().get(1).getImgUrl()).transform(new GlideRoundTransform(this)).error(R.mipmap.logo).into(imgUrl);

            tvName.setText(searchResponseBean.getData().getList().get(1).getName());
            energy = searchResponseBean.getData().getList().get(1).getEnergy();
            tanshui = searchResponseBean.getData().getList().get(1).getCarbohydrate();

            danbaizhi = searchResponseBean.getData().getList().get(1).getProtein();
            zhifang = searchResponseBean.getData().getList().get(1).getFat();
        }
        // Shows the nutrients of the default food at whatever weight was last locked.
        setUI();
    }
}
