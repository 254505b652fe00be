/*
 * Runs a screen that finds a body-fat scale over Bluetooth LE, turns its weight and impedance
 * readings into body-composition figures, and shows and saves them. Once the runtime permissions
 * are granted, initCloud starts a scan. leScanCallback connects to the first matching device and
 * subscribes to its measurement characteristic, and each changed weight reaches the handler as
 * message 500. The handler waits 2 s for the weight to settle; then setDetailInfo feeds sex, age,
 * height, weight and impedance to SicBiaAlgJCLinker and, on success, saves the result through
 * CloudPresenter. Every save and initData fetch the record list, and getCloudListRecordSuccess
 * fills the summary from the newest records. GATT callbacks and the UI share connection and weight
 * state through fields and handler message codes.
 */
package com.zq.cofofitapp.page.cloud;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.sicbiaalg.SicBiaAlgInInfJClass;
import com.app.sicbiaalg.SicBiaAlgJCLinker;
import com.app.sicbiaalg.SicBiaAlgOutInfJClass;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.dialog.Dialog_authorization;
import com.zq.cofofitapp.dialog.Dialog_progress;
import com.zq.cofofitapp.dialog.Dialog_refresh;
import com.zq.cofofitapp.dialog.Dialog_updateweight;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.cloud.presenter.CloudPresenter;
import com.zq.cofofitapp.page.cloud.view.CloudView;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.BluetoothOnReceiver;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.DoubleUtil;
import com.zq.cofofitapp.utils.ToastUtil;
import com.zq.cofofitapp.utils.TranslateUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Implements the CloudView callbacks that CloudPresenter answers with the record list, the save
 * reply and the device-bind reply; layoutId, initView and initData override BaseActivity hooks.
 */
public class CloudActivity extends BaseActivity implements CloudView {

    @BindView(R.id.img_toback)
    ImageView imgToback;
    @BindView(R.id.img_connectstate)
    ImageView imgConnectstate;
    @BindView(R.id.tv_connectstate)
    TextView tvConnectstate;
    @BindView(R.id.img_updateweight)
    ImageView imgUpdateweight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_date_new)
    TextView tvDateNew;
    @BindView(R.id.tv_bmi_new)
    TextView tvBmiNew;
    @BindView(R.id.tv_bmi_biaoqian)
    TextView tvBmiBiaoqian;
    @BindView(R.id.tv_tzl_new)
    TextView tvTzlNew;
    @BindView(R.id.tv_tzl_biaoqian)
    TextView tvTzlBiaoqian;
    @BindView(R.id.tv_jrl_new)
    TextView tvJrlNew;
    @BindView(R.id.tv_jrl_biaoqian)
    TextView tvJrlBiaoqian;
    @BindView(R.id.tv_weight_new)
    TextView tvWeightNew;
    @BindView(R.id.img_weight_trend)
    ImageView imgWeightTrend;
    @BindView(R.id.tv_weight_old)
    TextView tvWeightOld;
    @BindView(R.id.tv_duibishangci)
    TextView tvDuibishangci;
    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.tv_shuifen)
    TextView tvShuifen;
    @BindView(R.id.tv_danbaizhi)
    TextView tvDanbaizhi;
    @BindView(R.id.tv_jichudaixie)
    TextView tvJichudaixie;
    @BindView(R.id.tv_guyanliang)
    TextView tvGuyanliang;
    @BindView(R.id.tv_neizangzhifang)
    TextView tvNeizangzhifang;
    @BindView(R.id.tv_shentinianling)
    TextView tvShentinianling;
    @BindView(R.id.tv_shentileixing)
    TextView tvShentileixing;
    @BindView(R.id.tv_biaozhuntizhong)
    TextView tvBiaozhuntizhong;
    @BindView(R.id.tv_shentidefen)
    TextView tvShentidefen;
    @BindView(R.id.img_cloud1)
    ImageView imgCloud1;
    @BindView(R.id.img_cloud2)
    ImageView imgCloud2;
    @BindView(R.id.img_cloud3)
    ImageView imgCloud3;
    /**
     * Kept in fields because setScrollBackColor builds and overwrites a fresh pair of colour
     * animators for each new weight.
     */
    ObjectAnimator backgroundColorAnimator;
    ObjectAnimator backgroundColorAnimator2;
    /**
     * Spin animation for the status icon, loaded in initCloud; handler steps 300 and 400 cancel it
     * and the refresh dialogs restart it.
     */
    Animation rotate;
    /**
     * Holds the most recent reconnect dialog so that step 300 can close it once the scale links.
     */
    Dialog_refresh dialog_refresh;
    /**
     * End colour of the last background animation, used as the start of the next one so the colour
     * moves on from where it stopped; its first value matches the at-target colour.
     */
    int colorStart = 0xFF45A18A;
    /**
     * Created in initView; the handler's step 300, setDetailInfo, the manual-weight dialog and
     * initData all call it.
     */
    CloudPresenter cloudPresenter;

    /**
     * Stays null until initCloud runs, and also when the device has no Bluetooth; onDestroy checks
     * it before stopping the scan.
     */
    BluetoothAdapter adapter;
    /**
     * Registered by initCloud when it switches Bluetooth on; starts the scan once the adapter is
     * on, then unregisters itself.
     */
    BluetoothOnReceiver bluetoothOnReceiver;
    /**
     * Moves work from the GATT callbacks, which arrive off the UI thread, onto the main thread by
     * message code: 300 connected, 400 disconnected, 500 new weight, 10000 reconnect prompt, 20000
     * settled weight. Returning false hands each message on to the Handler's own handleMessage,
     * which has no override here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 300) {
                tvConnectstate.setText(R.string.tizhichengyilianjie);
                imgConnectstate.setImageResource(R.mipmap.img_connected);
                // Stops the spinning status icon that initCloud or a refresh dialog started.
                rotate.cancel();
                if (dialog_refresh != null) {
                    dialog_refresh.cancelDialog();
                }
                // Binds the scale to the account with the address and name from the scan plus
                // devid from the intent; the reply sets userProductId in postDeviceSuccess. This
                // runs on every connect, reconnects included.
                cloudPresenter.postDevice(cloud_macid, cloud_macname, devid);
            } else if (msg.what == 400) {
                tvConnectstate.setText(R.string.tizhichengduankai);
                imgConnectstate.setImageResource(R.mipmap.img_disconnected);
                rotate.cancel();
            } else if (msg.what == 500) {
                // Recording the shown weight lets onCharacteristicChanged skip posting 500 again
                // for repeats of the same value.
                temp_weight = weight_true;
                tvWeight.setText(weight_true + "kg");
                // Shows the weight doubled and the weight times 2.2 rounded half-up to one
                // decimal, e.g. 60.0 kg gives 120.0 and 132.0.
                tvUnit.setText((weight_true * 2) + "斤/" + new BigDecimal(weight_true * 2.2).setScale(1, BigDecimal.ROUND_HALF_UP) + "磅");
                // Colour follows HttpConstant.targetweight: one colour above it, another below it,
                // and the initial colorStart value when equal. colorStart is then updated so the
                // next animation starts from here.
                if (weight_true > HttpConstant.targetweight) {
                    setScrollBackColor(colorStart, 0xFFC68A68);
                    colorStart = 0xFFC68A68;
                } else if (weight_true < HttpConstant.targetweight) {
                    setScrollBackColor(colorStart, 0xFFAEC2E4);
                    colorStart = 0xFFAEC2E4;
                } else {
                    setScrollBackColor(colorStart, 0xFF45A18A);
                    colorStart = 0xFF45A18A;
                }
                // A pending 20000 means a dialog is already up for this weighing, so only the
                // first weight of a burst opens one; dialog_progress is kept for step 20000 to
                // close.
                if (!handler.hasMessages(20000)) {
                    dialog_progress = new Dialog_progress(CloudActivity.this);
                    dialog_progress.showDialog();
                    dialog_progress.setdata(getString(R.string.jiancezhong));
                }
                handler.removeMessages(20000);
                Message message = new Message();
                message.what = 20000;
                // One dialog per weighing: each new weight restarts the 2 s wait, and message 20000
                // runs the algorithm once on the weight the reading settled on.
                handler.sendMessageDelayed(message, 2000);
            } else if (msg.what == 10000) {
                // Compares the label text with the connected string, so the prompt appears
                // whenever the scale isn't linked yet at the moment initCloud posts this message.
                if (!getResources().getString(R.string.tizhichengyilianjie).equals(tvConnectstate.getText().toString())) {
                    dialog_refresh = new Dialog_refresh(CloudActivity.this, "cloudscale");
                    dialog_refresh.showDialog();
                    // Tapping refresh only resets the icon and label and restarts the spin; it
                    // neither starts nor stops scanning itself.
                    dialog_refresh.setRefreshListern(new Dialog_refresh.RefreshListern() {
                        @Override
                        public void toNotify() {
                            imgConnectstate.setImageResource(R.mipmap.refresh);
                            tvConnectstate.setText(R.string.tizhichenglianjiezhong);
                            rotate.start();
                        }
                    });
                }
            } else if (msg.what == 20000) {
                // Uses weight_true as it stands when the wait ends, not the value that first
                // opened the dialog.
                dialog_progress.cancelDialog();
                setDetailInfo(weight_true);
            }
            return false;
        }
    });
    /**
     * Set in step 500 and cancelled in step 20000, which relies on step 500 having run first.
     */
    Dialog_progress dialog_progress;
    /**
     * Non-null from connectGatt until a disconnect closes and clears it; while it is set, the scan
     * callback ignores further matches.
     */
    BluetoothGatt mBluetoothGatt;
    BluetoothGattService bluetoothGattService;
    /**
     * Measurement characteristic, found in onServicesDiscovered; its configuration descriptor is
     * kept in the next field.
     */
    BluetoothGattCharacteristic characteristicRead;
    BluetoothGattDescriptor descriptor;
    /**
     * Latest weight in kilograms, written by onCharacteristicChanged and read on the UI thread by
     * steps 500 and 20000.
     */
    double weight_true;
    /**
     * Last weight shown by step 500; it starts at 0.0, so the first nonzero reading always
     * triggers an update.
     */
    double temp_weight;
    /**
     * Raw impedance from the same packet as weight_true, passed unchanged to the algorithm and to
     * the saved record.
     */
    int zukang_true;
    /**
     * Set from the matched advertisement and reused by every later bind in step 300.
     */
    String cloud_macid;
    String cloud_macname;
    /**
     * userProductId comes from the bind reply and stays 0 until it arrives; devid comes from the
     * launching intent, with 0 as the default.
     */
    int userProductId, devid;
    /**
     * Output of the last algorithm run, shared by setDetailInfo and setBiaoqian; each run replaces
     * it.
     */
    SicBiaAlgOutInfJClass bodyJ = new SicBiaAlgOutInfJClass();

    @Override
    public int layoutId() {
        return R.layout.activity_cloud;
    }

    /**
     * Replaced in initView by the list for the running API level before it is requested;
     * checkPermission asks for the same list.
     */
    private String[] permisssionList = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Runs the match on the UI thread. The first device whose advertised name is non-empty and
     * contains the fixed substring is taken. Scanning stops before connectGatt, and runs already
     * queued are skipped while mBluetoothGatt is held, so later advertisements start no more
     * connections.
     */
    BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The empty-name check comes first so that contains is never called on a null
                    // name.
                    if (mBluetoothGatt == null && !TextUtils.isEmpty(device.getName()) && device.getName().contains("Chipsea")) {
                        cloud_macid = device.getAddress();
                        cloud_macname = device.getName();
                        Log.e("asd", "macid:" + cloud_macid);
                        adapter.stopLeScan(leScanCallback);
                        // autoConnect false asks for a direct connection now; the callback below
                        // handles the link for its whole life.
                        mBluetoothGatt = device.connectGatt(CloudActivity.this, false, new BluetoothGattCallback() {
                            @Override
                            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                                super.onConnectionStateChange(gatt, status, newState);
                                if (newState == BluetoothGatt.STATE_CONNECTED) {
                                    //已连接
                                    //发现服务
                                    Log.e("asd", "已连接，开始扫描服务");
                                    // Step 300 is posted before discoverServices, so the UI shows
                                    // connected and the bind request goes out even if no
                                    // measurement characteristic is found later.
                                    Message message = new Message();
                                    message.what = 300;
                                    handler.sendMessage(message);
                                    mBluetoothGatt = gatt;
                                    mBluetoothGatt.discoverServices();
                                }
                                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                                    Log.e("asd", "连接断开");
                                    Message message = new Message();
                                    message.what = 400;
                                    handler.sendMessage(message);
                                    // Closing and clearing the field lets the scan callback accept
                                    // the scale again, and the restarted scan finds it when it
                                    // next advertises. The null check keeps a repeated disconnect
                                    // event from closing twice or restarting the scan again.
                                    if (mBluetoothGatt != null) {
                                        mBluetoothGatt.close();
                                        mBluetoothGatt = null;
                                        adapter.startLeScan(leScanCallback);
                                    }
                                }
                            }

                            @Override
                            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                                super.onServicesDiscovered(gatt, status);

                                // Looks up the service only after a successful discovery; a failed
                                // discovery is logged and subscribes nothing.
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    Log.e("asd", "已发现服务181b");
                                    // 0x181B and 0x2A9C are the standard Bluetooth Body
                                    // Composition service and Body Composition Measurement
                                    // characteristic in base-UUID form; if either is absent,
                                    // nothing is subscribed and no weights arrive.
                                    bluetoothGattService = mBluetoothGatt.getService(UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb"));
                                    characteristicRead = bluetoothGattService == null ? null : bluetoothGattService.getCharacteristic(UUID.fromString("00002a9c-0000-1000-8000-00805f9b34fb"));
                                    if (characteristicRead != null) {
                                        Log.e("asd", "已发现特征值2a9c");
                                        // Enabling notification locally only routes updates to
                                        // this callback; the scale sends them only after the
                                        // 0x2902 client configuration descriptor is written, here
                                        // with the indication value.
                                        mBluetoothGatt.setCharacteristicNotification(characteristicRead, true);
                                        descriptor = characteristicRead.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                        mBluetoothGatt.writeDescriptor(descriptor);
                                    }
                                } else {
                                    Log.e("asd", "onServicesDiscovered fail-->" + status);
                                }
                            }

                            @Override
                            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                                super.onCharacteristicRead(gatt, characteristic, status);
                                // Logs the outcome only; no field or message changes here, nor in
                                // the write callback below.
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    Log.e("asd接收到的数据receiveByte", Arrays.toString(characteristic.getValue()));
                                } else {
                                    Log.e("asd", "onCharacteristicRead fail-->" + status);
                                }
                            }

                            @Override
                            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                                super.onCharacteristicWrite(gatt, characteristic, status);
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    Log.e("asd", "发送成功");
                                } else {
                                    Log.e("asd", "发送失败");
                                }
                            }

                            @Override
                            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                                super.onCharacteristicChanged(gatt, characteristic);

                                // Each indication delivers one measurement packet, read back from
                                // the characteristic object.
                                byte[] value = characteristic.getValue();

                                String valueStr = bytesToHexString(value);

                                //截取体重和阻抗的两个字节（低位在前）
                                String weight = valueStr.substring(28, 30) + valueStr.substring(26, 28);
                                // There are two hex digits per byte, so characters 26 to 29 are
                                // bytes 13 and 14 (weight) and characters 18 to 21 are bytes 9 and
                                // 10 (impedance), each swapped to high byte first. The packet must
                                // hold at least 15 bytes for these substrings. E.g. byte 13 = 3C
                                // and byte 14 = 1B give "1B3C".
                                String weightR = valueStr.substring(20, 22) + valueStr.substring(18, 20);
                                //16进制的字符串表示转成10进制
                                String hex10 = new BigInteger(weight, 16).toString(10);
                                // BigInteger reads the four hex digits as unsigned, so "1B3C" is
                                // 6972 and the range is 0 to 65535.
                                String hex10R = new BigInteger(weightR, 16).toString(10);
                                Log.e("asd 10进制  体重:", hex10 + "阻抗:" + hex10R);
                                // The raw count is divided by 100 and kept to one decimal through
                                // DoubleUtil.div's scale argument, e.g. 6972 becomes about 69.7.
                                weight_true = DoubleUtil.div(Double.parseDouble(hex10), 100.00, 1);
                                zukang_true = Integer.parseInt(hex10R);
                                // Only a changed weight wakes the UI; a change in impedance alone
                                // posts nothing, though zukang_true is already updated for the
                                // next algorithm run.
                                if (weight_true != temp_weight) {
                                    Message message = new Message();
                                    message.what = 500;
                                    handler.sendMessage(message);
                                }
                            }


                            @Override
                            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                                super.onDescriptorWrite(gatt, descriptor, status);
                                // Only success is logged; after it, indications arrive in
                                // onCharacteristicChanged.
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    Log.e("asd", "启用特征通知成功" + descriptor.getUuid());
                                }
                            }
                        });
                    }
                }
            });
        }
    };

    /**
     * Both animators blend each colour channel through ArgbEvaluator, and the property names
     * resolve to setBackgroundColor on the ScrollView and setTextColor on the weight text. Each
     * lasts 1500 ms, shorter than the 2 s settle wait.
     */
    private void setScrollBackColor(int startcolor, int endcolor) {
        //设置背景颜色渐变动画
        backgroundColorAnimator = ObjectAnimator.ofObject(scrollview,
                "backgroundColor",
                new ArgbEvaluator(),
                startcolor, endcolor);
        backgroundColorAnimator.setDuration(1500);
        backgroundColorAnimator.start();
        backgroundColorAnimator2 = ObjectAnimator.ofObject(tvWeight,
                "textColor",
                new ArgbEvaluator(),
                startcolor, endcolor);
        backgroundColorAnimator2.setDuration(1500);
        backgroundColorAnimator2.start();
    }

    /**
     * The parameter shadows the field of the same name. Builds the algorithm input in fixed-point
     * units: age and height times ten, weight times 100.
     */
    private void setDetailInfo(double weight_true) {
        SicBiaAlgInInfJClass bodyfatJ = new SicBiaAlgInInfJClass();
//        component入参初始过程
        if ("男".equals(HttpConstant.sex) || "Man".equals(HttpConstant.sex)) {
            bodyfatJ.setSex((byte) 1);
        } else {
            bodyfatJ.setSex((byte) 0);
        }
        // Age "25" becomes 250 and height "170" becomes 1700; a null or non-numeric string makes
        // parseDouble throw.
        bodyfatJ.setAge((short) (Double.parseDouble(HttpConstant.age) * 10));
        bodyfatJ.setHeight((short) (Double.parseDouble(HttpConstant.height) * 10));
        bodyfatJ.setImpedance(zukang_true);//阻抗值
        // 69.7 kg gives 6970; shortValue keeps 16 bits, so weights above 327.67 kg would wrap
        // around.
        bodyfatJ.setWeight(DoubleUtil.mul(weight_true, 100.0).shortValue());
        Log.e("asd输入", bodyfatJ.toString());
//        component入参初始结束
//        component体脂计算开始
        bodyJ = SicBiaAlgJCLinker.SicBiaAlgJCLink(bodyfatJ);
        Log.e("asd输出", bodyJ.toString());
        SaveCloudRecordRequestBean saveCloudRecordRequestBean;
        // Only ErrFlag 0 produces a saved record; 1 to 11 each show one toast and save nothing,
        // and any other value does nothing.
        switch (bodyJ.getErrFlag()) {
            case 0:
                //根据模块接口文档要求 只有ErrFlag为0时返回的算法结果才是的，其他情况需要根据ErrFlag值来对错误原因根据算法模块接口文档来进行检查调整
                saveCloudRecordRequestBean = new SaveCloudRecordRequestBean();
                saveCloudRecordRequestBean.setBfr(bodyJ.getBFR());
                saveCloudRecordRequestBean.setBmc(bodyJ.getBMC());
                saveCloudRecordRequestBean.setBmi(bodyJ.getBMI());
                saveCloudRecordRequestBean.setBmr(bodyJ.getBMR());
                saveCloudRecordRequestBean.setBpr(bodyJ.getBPR());
                saveCloudRecordRequestBean.setBwr(bodyJ.getBWR());
                // userProductId is still 0 if the bind reply hasn't come back yet.
                saveCloudRecordRequestBean.setId(userProductId);
                saveCloudRecordRequestBean.setPhyAge(bodyJ.getPhyAge());
                saveCloudRecordRequestBean.setSbw(bodyJ.getSBW());
                saveCloudRecordRequestBean.setScore(bodyJ.getSCORE());
                saveCloudRecordRequestBean.setSlm(bodyJ.getSLM());
                saveCloudRecordRequestBean.setVfr(bodyJ.getVFR());
                // Weight is saved in kilograms as shown; WeightB is the same value times 2.2.
                saveCloudRecordRequestBean.setWeight(weight_true);
                saveCloudRecordRequestBean.setWeightB(DoubleUtil.mul(weight_true, 2.2));
                saveCloudRecordRequestBean.setImpedance(zukang_true);
                // On success, saveCloudRecordSuccess refetches the list, which refreshes the
                // summary.
                cloudPresenter.saveCloudRecord(saveCloudRecordRequestBean);
                break;
            case 1:
                ToastUtil.showToast(this, getString(R.string.chengxucuowu));
                //体脂计算参数结构出错
                break;
            case 2:
                ToastUtil.showToast(this, getString(R.string.nianlingxianzhi));
                //超出年龄上限了
                break;
            case 3:
                ToastUtil.showToast(this, getString(R.string.nianlingxianzhi2));
                //低于年龄下限了
                break;
            case 4:
                ToastUtil.showToast(this, getString(R.string.shengaoxianzhi));
                //身高超出上限
                break;
            case 5:
                ToastUtil.showToast(this, getString(R.string.shengaoxianzhi2));
                //身高低于下限
                break;
            case 6:
                ToastUtil.showToast(this, getString(R.string.tizhongxianzhi));
                //体重超出上限
                break;
            case 7:
                ToastUtil.showToast(this, getString(R.string.tizhongxianzhi2));
                //体重低于下限
                break;
            case 8:
                ToastUtil.showToast(this, getString(R.string.zukangxianzhi));
                //阻抗超限
                break;
            case 9:
                ToastUtil.showToast(this, getString(R.string.zukangxianzhi2));
                //阻抗过低超限
                break;
            case 10:
                ToastUtil.showToast(this, getString(R.string.bilibufu));
                //bmi小于等于0
                break;
            case 11:
                ToastUtil.showToast(this, getString(R.string.shurushujucuowu));
                //输入数据错误
                break;
        }

    }

    @Override
    public void initView() {
        cloudPresenter = new CloudPresenter(this, this);

        // 0 when the intent carries no devid extra.
        devid = getIntent().getIntExtra("devid", 0);
        // From Android 12 on, scanning and connecting also need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT at runtime besides fine location; older versions ask for both location
        // permissions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            Log.e("asd","大于等于Android12");
            permisssionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT};
        }else{
            Log.e("asd","Android12 及以下版本");
            permisssionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
       }
       if (permisssionList.length>0) {
           // The explanation dialog and the system request start together; the reply arrives in
           // onRequestPermissionsResult with code 1001, which either starts Bluetooth setup or
           // asks again.
           new Dialog_authorization(this, "位置信息、附近的设备权限使用说明：用于访问位置信息、附近的设备等场景").showDialog();
           ActivityCompat.requestPermissions(this, permisssionList, 1001);//需要在onRequestPermissionsResult中处理操作结果
       }
        // Starts the three image animations whatever the Bluetooth state.
        TranslateUtil.startAnimation1(this, imgCloud1);
        TranslateUtil.startAnimation2(this, imgCloud2);
        TranslateUtil.startAnimation3(this, imgCloud3);
    }
    /**
     * Loads rotate before anything else, because the handler and the reconnect dialog call it. If
     * Bluetooth is off, it is switched on and bluetoothOnReceiver starts the scan once it is on.
     */
    private void initCloud() {
        //开启连接状态图标的旋转动画，并开始蓝牙扫描
        rotate = AnimationUtils.loadAnimation(this, R.anim.animation);
        imgConnectstate.startAnimation(rotate);
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {//判断蓝牙是否打开了
                //蓝牙没打开，静默开启蓝牙
                bluetoothOnReceiver = BluetoothOnReceiver.register(this, () -> adapter.startLeScan(leScanCallback));
                adapter.enable();
                adapter.cancelDiscovery();
            } else {
                adapter.startLeScan(leScanCallback);
            }
        } else {
            // With no adapter no scan runs, yet the reconnect prompt below still appears because
            // the label never shows connected.
            Toast.makeText(this, R.string.buzhichilanya, Toast.LENGTH_SHORT).show();
        }

        Message msgUseDialog = new Message();
        msgUseDialog.what = 10000;
        // A delay of 0 still queues the check behind the current message, so it runs after
        // initCloud returns.
        handler.sendMessageDelayed(msgUseDialog, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 动态授权的回调
        Log.e("asd", "权限全部通过的处理1");
        // Only request 1001 is checked; a single denied entry is enough to fall back to
        // checkPermission.
        boolean hasPermissionDismiss = false;
        if (1001 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }

        }
        if (hasPermissionDismiss) {
            // Asks again through XXPermissions instead of going on with a partial grant.
            checkPermission();
        } else {
            initCloud();
            Log.e("asd", "权限全部通过的处理");
        }
    }
    private void checkPermission() {

        // Requests the same permisssionList; only a full grant reaches initCloud, otherwise one of
        // three toasts is shown depending on the result and the library's quick flag.
        XXPermissions.with(this)
                .permission(permisssionList)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            initCloud();
                        } else {
                            ToastUtil.showToast(CloudActivity.this, getString(R.string.manager_weizhengchangshouyu));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showToast(CloudActivity.this, getString(R.string.manager_shoudongshouyu));
                        } else {
                            ToastUtil.showToast(CloudActivity.this, getString(R.string.manager_huoqushibai));
                        }
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the stored history; the reply fills the summary in getCloudListRecordSuccess.
        cloudPresenter.getCloudListRecord();
    }

    @OnClick({R.id.img_updateweight, R.id.img_toback, R.id.img_connectstate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toback:
                finish();
                break;
            case R.id.img_connectstate:
                // The reconnect prompt opens only when the label shows one of the two disconnected
                // literals; taps in any other state, such as connecting, are ignored.
                if ("体脂秤已断开".equals(tvConnectstate.getText().toString()) || "disconnected".equals(tvConnectstate.getText().toString())) {
                    dialog_refresh = new Dialog_refresh(this, "cloudscale");
                    dialog_refresh.showDialog();
                    dialog_refresh.setRefreshListern(new Dialog_refresh.RefreshListern() {
                        @Override
                        public void toNotify() {
                            imgConnectstate.setImageResource(R.mipmap.refresh);
                            tvConnectstate.setText(R.string.tizhichenglianjiezhong);
                            rotate.start();
                        }
                    });
                }

                break;
            case R.id.img_updateweight:
                //手动更新体重
                Dialog_updateweight dialog_updateweight = new Dialog_updateweight(this, tvWeightNew.getText().toString().replace("KG", ""));
                dialog_updateweight.showDialog();
                dialog_updateweight.setUpdateWeightListener(new Dialog_updateweight.UpdateWeightListener() {
                    @Override
                    public void toNotify(String weight) {
                        // Manual records carry no impedance, so every algorithm field is zero and
                        // only weight, WeightB and BMI are filled; id 0 is sent instead of
                        // userProductId.
                        SaveCloudRecordRequestBean saveCloudRecordRequestBean = new SaveCloudRecordRequestBean();
                        saveCloudRecordRequestBean.setBfr((short) 0);
                        saveCloudRecordRequestBean.setBmc((short) 0);
                        // BMI is weight over height in metres squared, times 100 to match the
                        // stored scale that the summary divides back: 70 kg at 175 cm gives 70 /
                        // 3.0625 ≈ 22.86, about 2290 after DoubleUtil rounds and multiplies.
                        // Non-numeric input makes parseDouble throw.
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
                        saveCloudRecordRequestBean.setWeightB(DoubleUtil.mul(Double.parseDouble(weight), 2.2));
                        saveCloudRecordRequestBean.setImpedance(0L);
                        cloudPresenter.saveCloudRecord(saveCloudRecordRequestBean);
                    }
                });
                break;

        }
    }

    /**
     * Writes two uppercase hex digits per byte, padding with a leading zero where needed, e.g.
     * {0x0A, -1} gives "0AFF"; the & 0xFF first turns negative bytes into 0 to 255.
     */
    private String bytesToHexString(byte[] in) {
        // 一个byte为8位，可用两个十六进制位标识
        StringBuffer buffer = new StringBuffer(in.length);

        int i;
        for (i = 0; i < in.length; i++) {
            String temp = Integer.toHexString(in[i] & 0xFF);
            if (temp.length() < 2) {
                buffer.append(0);// 补0
            }
            buffer.append(temp.toUpperCase());
        }
        return buffer.toString();
    }

    @Override
    public void getCloudListRecordSuccess(GetCloudRecordBean getCloudListRecordBean) {
        // Records are read newest first: index 0 fills the latest values and index 1 is the
        // previous weighing. With no records, every field gets a zero placeholder and setBiaoqian
        // doesn't run, so the level labels keep whatever they showed before.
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
            // Stored BMI, muscle and fat values are hundredths, shown here with one decimal: 2290
            // becomes 22.9.
            tvBmiNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBmi(), 100.0, 1) + "");
            tvDateNew.setText(getString(R.string.zuihouchengzhong) + DataUtil.Changeformat(getCloudListRecordBean.getData().get(0).getMeasureTime()));
            tvJrlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getSlm(), 100.0, 1) + "");
            tvTzlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBfr(), 100.0, 1) + "");
            tvWeightNew.setText(getCloudListRecordBean.getData().get(0).getWeight() + "");
            tvWeightOld.setText("0.0KG");
            tvDuibishangci.setText(getString(R.string.duibishangci) + getString(R.string.wuduibi));
            // Goal text is the distance to HttpConstant.targetweight with a sign: target 60 and
            // weight 62.5 give -2.5KG, while target 65 gives +2.5KG.
            if (HttpConstant.targetweight > getCloudListRecordBean.getData().get(0).getWeight()) {
                tvGoal.setText("+" + DoubleUtil.sub(HttpConstant.targetweight, getCloudListRecordBean.getData().get(0).getWeight()) + "KG");
            } else if (HttpConstant.targetweight < getCloudListRecordBean.getData().get(0).getWeight()) {
                tvGoal.setText("-" + DoubleUtil.sub(getCloudListRecordBean.getData().get(0).getWeight(), HttpConstant.targetweight) + "KG");
            } else {
                tvGoal.setText("0KG");
            }
            // The stored impedance is narrowed to int for the algorithm input.
            setBiaoqian(getCloudListRecordBean.getData().get(0).getWeight(), (int) getCloudListRecordBean.getData().get(0).getImpedance(),
                    getCloudListRecordBean);
        } else {//有上次数据，那就显示与上次和target的关系
            tvBmiNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBmi(), 100.0, 1) + "");
            tvDateNew.setText(getString(R.string.zuihouchengzhong) + DataUtil.Changeformat(getCloudListRecordBean.getData().get(0).getMeasureTime()));
            tvJrlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getSlm(), 100.0, 1) + "");
            tvTzlNew.setText(DoubleUtil.div(getCloudListRecordBean.getData().get(0).getBfr(), 100.0, 1) + "");
            tvWeightNew.setText(getCloudListRecordBean.getData().get(0).getWeight() + "");

            // The difference between the two newest weights picks the arrow and the text; equal
            // weights show the up arrow with 0KG.
            if (getCloudListRecordBean.getData().get(0).getWeight() - getCloudListRecordBean.getData().get(1).getWeight() > 0) {
                imgWeightTrend.setImageResource(R.mipmap.trend_up_white);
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
     * Reruns the algorithm on the newest stored weight and impedance with the current profile,
     * only for its level codes and body type; the numeric detail rows come from the stored record,
     * not from this run. Codes with no mapping leave the BMI, fat and muscle labels unchanged,
     * while visceral fat and body type fall back to a dash placeholder.
     */
    private void setBiaoqian(double weight, int impedance, GetCloudRecordBean getCloudListRecordBean) {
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
        bodyJ = SicBiaAlgJCLinker.SicBiaAlgJCLink(bodyfatJ);
        // For BMI and body fat, level 4 maps to the piandi drawable and string, 5 to biaozhun, and
        // 6 or 7 to piangao; muscle uses only 6 for piangao.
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
        // Visceral fat has four text levels, 5 to 8, and changes no background.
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
        // Bwr, Bpr, Bmc and Sbw are stored in hundredths and shown with two decimals, e.g. 5512
        // becomes 55.12; Bmr, PhyAge and Score are shown as stored.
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
        // Refetching after each save puts the new record at index 0 and refreshes every summary
        // view.
        cloudPresenter.getCloudListRecord();
    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bindDeviceBean) {
        //绑定成功
        Log.e("asd","绑定成功");
        // Kept for later setDetailInfo saves; each reconnect binds again and overwrites it.
        userProductId = bindDeviceBean.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the GATT link, stops scanning and drops the Bluetooth-on receiver, so no callbacks
        // arrive after the activity is gone.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        if (adapter != null) {
            adapter.stopLeScan(leScanCallback);
        }
        if (bluetoothOnReceiver != null) {
            bluetoothOnReceiver.unregister();
        }
        // Drops pending 10000 and 20000 messages, so no dialog or view work runs after destroy.
        handler.removeCallbacksAndMessages(null);

    }
}
