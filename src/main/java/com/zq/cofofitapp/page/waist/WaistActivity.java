/*
 * Drives the body-tape measuring screen. Once location and Bluetooth permissions are granted,
 * initWaist starts one of two device paths. When the intent type is "ruler", scanning is handed to
 * ICDeviceManager; otherwise the activity scans for a BLE device whose name contains "Health" and
 * reads its GATT notifications itself. Both paths write the reading into d_width, s_unit and
 * history. Raw GATT callbacks post numbered messages to handler so views change on the main
 * thread, while SDK ruler callbacks write the views directly. A stable reading goes through
 * chooseMethod, which stores it in the bean for the part at position and moves the selection on;
 * Save sends the bean through WaistPresenter.
 */
package com.zq.cofofitapp.page.waist;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.icomon.icdevicemanager.ICDeviceManager;
import cn.icomon.icdevicemanager.ICDeviceManagerDelegate;
import cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.icomon.icdevicemanager.model.data.ICCoordData;
import cn.icomon.icdevicemanager.model.data.ICKitchenScaleData;
import cn.icomon.icdevicemanager.model.data.ICRulerData;
import cn.icomon.icdevicemanager.model.data.ICSkipData;
import cn.icomon.icdevicemanager.model.data.ICWeightCenterData;
import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.data.ICWeightHistoryData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.device.ICDeviceInfo;
import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.dialog.Dialog_authorization;
import com.zq.cofofitapp.dialog.Dialog_refresh;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.presenter.WaistPresenter;
import com.zq.cofofitapp.page.waist.view.WaistView;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.BluetoothOnReceiver;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.DpAndPxUtil;
import com.zq.cofofitapp.utils.HexUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * 形体尺页面
 */
public class WaistActivity extends BaseActivity implements ICDeviceManagerDelegate, WaistView.save, ICScanDeviceDelegate, WaistView.bind {

    @BindView(R.id.img_toback)
    ImageView imgToback;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.img_moredata)
    ImageView imgMoredata;//跳转历史记录页面
    /**
     * Shows s_unit. It is set by handler messages 500 and 600 and by onReceiveRulerData, not by
     * onReceiveRulerUnitChanged.
     */
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_buwei)
    TextView tvBuwei;//部位
    /**
     * Shows the live reading. Every text write here reaches TextChange, which enables tvJilu only
     * when the text is not a zero value.
     */
    @BindView(R.id.tv_width)
    TextView tvWidth;
    /**
     * Spins with rotate while connecting. Handler message 300 swaps in the connected image and
     * message 400 the disconnected one.
     */
    @BindView(R.id.img_connectstate)
    ImageView imgConnectstate;
    @BindView(R.id.tv_connectstate)
    TextView tvConnectstate;
    @BindView(R.id.rl_jian)
    RelativeLayout rlJian;//肩
    @BindView(R.id.rl_bi)
    RelativeLayout rlBi;//臂
    @BindView(R.id.rl_xiong)
    RelativeLayout rlXiong;//胸
    @BindView(R.id.rl_yao)
    RelativeLayout rlYao;//腰
    @BindView(R.id.rl_tun)
    RelativeLayout rlTun;//臀
    @BindView(R.id.rl_datui)
    RelativeLayout rlDatui;//大腿
    @BindView(R.id.rl_xiaotui)
    RelativeLayout rlXiaotui;//小腿
    @BindView(R.id.tv_jian)
    TextView tvJian;//肩
    @BindView(R.id.tv_bi)
    TextView tvBi;//臂
    @BindView(R.id.tv_xiong)
    TextView tvXiong;//胸
    @BindView(R.id.tv_yao)
    TextView tvYao;//腰
    @BindView(R.id.tv_tun)
    TextView tvTun;//臀
    @BindView(R.id.tv_datui)
    TextView tvDatui;//大腿
    @BindView(R.id.tv_xiaotui)
    TextView tvXiaotui;//小腿
    @BindView(R.id.tv1)
    TextView tv1;//单位(cm)
    @BindView(R.id.tv2)
    TextView tv2;//单位(cm)
    @BindView(R.id.tv3)
    TextView tv3;//单位(cm)
    @BindView(R.id.tv4)
    TextView tv4;//单位(cm)
    @BindView(R.id.tv5)
    TextView tv5;//单位(cm)
    @BindView(R.id.tv6)
    TextView tv6;//单位(cm)
    @BindView(R.id.tv7)
    TextView tv7;//单位(cm)
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.img_bi)
    ImageView imgBi;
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
    /**
     * Records the current reading for the selected part. It is enabled and disabled by TextChange,
     * not by the click handler.
     */
    @BindView(R.id.tv_jilu)
    TextView tvJilu;//记录
    /**
     * Disabled until chooseMethod stores a first value, and disabled again by onResume on the
     * return after a save.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Address of the device found by either scan. It is sent, together with name and devid, to
     * postDevice once a connection is reported.
     */
    private String mac;
    private String name;

    /**
     * Read from the intent. "ruler" selects the ICDeviceManager path in initWaist; any other
     * value, including null, selects the raw GATT path.
     */
    private String type;
    /**
     * Either "cm" or "inch", set by whichever path reports a reading. It stays null until then,
     * and Save sends unit 2 for null.
     */
    private String s_unit;
    /**
     * Current reading for the selected part. Both device paths write it, and setUnchecked and
     * every setXxxChecked reset it to 0.
     */
    private double d_width = 0;
    /**
     * Index of the selected body part, 0 for shoulder through 6 for calf, matching the cases in
     * chooseMethod.
     */
    private int position = 0;



    /**
     * Set only on the raw GATT path, so onDestroy stops an LE scan only on that path.
     */
    BluetoothAdapter adapter;
    /**
     * Registered by initWaist when it switches Bluetooth on; starts the scan once the adapter is
     * on, then unregisters itself.
     */
    BluetoothOnReceiver bluetoothOnReceiver;
    /**
     * Non-null while a GATT connection is held. leScanCallback ignores further results while it is
     * set, and the disconnect callback nulls it before rescanning.
     */
    BluetoothGatt mBluetoothGatt;
    BluetoothGattService bluetoothGattService;
    BluetoothGattCharacteristic characteristicNotify;
    BluetoothGattDescriptor descriptor;

    /**
     * Sends the bind and save requests. Replies arrive in postDeviceSuccess and
     * saveRulerRecordSuccess.
     */
    WaistPresenter waistPresenter;


    /**
     * Created by the 5-second timeout message when the screen is not yet connected. Message 300
     * cancels it when a connection follows.
     */
    Dialog_refresh dialog_refresh;

    /**
     * Created only on the ruler path. Its non-null value tells onDestroy that the SDK scan,
     * delegate and device must be cleaned up.
     */
    ICDevice device;


    /**
     * Collects the seven sizes across readings. chooseMethod fills it, Save sends it, and onResume
     * after a save resets every size to 0.
     */
    SaveRulerRecordRequestBean bean = new SaveRulerRecordRequestBean();

    /**
     * Last value used to filter repeats and small changes. The GATT "50" packets and the SDK ruler
     * callbacks share it.
     */
    double history = 0;//上次的值

    /**
     * Replaced in initView by a list that depends on the Android version.
     */
    private String[] permisssionList = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void initView() {

        // Falls back to 0 when the intent carries no "devid". It is sent to the server with
        // postDevice.
        devid = getIntent().getIntExtra("devid", 0);
        type = getIntent().getStringExtra("type");

        // Watching tvWidth keeps the record button in step with every write to it. This includes
        // the "0.0" written on each part selection.
        TextChange textChange = new TextChange();
        tvWidth.addTextChangedListener(textChange);

        // The activity serves as both the save view and the bind view, so both replies come back
        // to this class.
        waistPresenter = new WaistPresenter(this, this, this);

        // Men get a 20 dp top margin on the body figure and everyone else gets 0. HttpConstant.sex
        // is compared with both the Chinese and the English value.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgSex.getLayoutParams();
        if ("男".equals(HttpConstant.sex) || "Man".equals(HttpConstant.sex)) {
            imgSex.setImageResource(R.mipmap.body_man);
            layoutParams.topMargin = DpAndPxUtil.dp2px(this, 20);
            imgSex.setLayoutParams(layoutParams);
        } else {
            imgSex.setImageResource(R.mipmap.body_woman);
            layoutParams.topMargin = 0;
            imgSex.setLayoutParams(layoutParams);
        }

        //判断系统版本，处理定位权限逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//大于等于Android12
            Log.e("asd", "大于等于Android12");
            permisssionList = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {//Android12 及以下版本
            Log.e("asd", "Android12 及以下版本");
            permisssionList = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        }

        if (permisssionList.length > 0) {
            // Shows the explanation dialog alongside the system prompt. The answer arrives in
            // onRequestPermissionsResult with code 1001.
            new Dialog_authorization(this, "位置信息、附近的设备权限使用说明：用于访问位置信息、附近的设备等场景").showDialog();
            ActivityCompat.requestPermissions(this,
                    permisssionList,
                    1001);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("asd", "权限全部通过的处理1");
        boolean hasPermissionDismiss = false; //有权限没有通过
        // Only code 1001 is inspected. For any other code, or an empty result array,
        // hasPermissionDismiss stays false and initWaist runs.
        if (1001 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // One denial is enough to fall back to the XXPermissions request.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            // Asks again through XXPermissions, whose callback can tell a permanent denial from a
            // plain one.
            checkPermission();
        } else {
            initWaist();
            Log.e("asd", "权限全部通过的处理");
        }
    }

    /**
     * Second request for the same permisssionList. Only a full grant starts the device path; every
     * other outcome ends with a toast and no scan.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                .permission(permisssionList)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant leaves the device uninitialised.
                        if (all) {
                            initWaist();
                        } else {
                            ToastUtil.showToast(WaistActivity.this, getString(R.string.manager_weizhengchangshouyu));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means the system will not prompt again, which gets its own toast.
                        if (never) {
                            ToastUtil.showToast(WaistActivity.this, getString(R.string.manager_shoudongshouyu));
                        } else {
                            ToastUtil.showToast(WaistActivity.this, getString(R.string.manager_huoqushibai));
                        }
                    }
                });
    }


    /**
     * Starts one of the two device paths. It then starts the connecting spin and the 5-second
     * connection check, which run on both paths and even when no adapter exists.
     */
    private void initWaist() {
        if ("ruler".equals(type)) {//iComon型号

            // Holds no MAC until onScanResult sets one.
            device = new ICDevice();

            // The delegate must be set before scanning so that ruler readings reach
            // onReceiveRulerData. Scan results go to onScanResult.
            ICDeviceManager.shared().setDelegate(this);
            ICDeviceManager.shared().scanDevice(this);
        } else {

            //开启蓝牙
            adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                // When Bluetooth was off, this branch turns it on and bluetoothOnReceiver starts the
                // scan once it is on.
                if (!adapter.isEnabled()) {
                    bluetoothOnReceiver = BluetoothOnReceiver.register(this, () -> adapter.startLeScan(leScanCallback));
                    // enable() returns before the adapter is on, which is why the scan waits for
                    // the receiver instead of starting here.
                    adapter.enable();
                    // Stops any classic discovery still running on the adapter.
                    adapter.cancelDiscovery();
                } else {
                    adapter.startLeScan(leScanCallback);
                }
            } else {
                // A null default adapter means the device has no Bluetooth, so the toast is the
                // only result of this branch.
                Toast.makeText(WaistActivity.this, R.string.buzhichilanya, Toast.LENGTH_SHORT).show();
            }
        }

        //连接时刷新
        rotate = AnimationUtils.loadAnimation(this, R.anim.animation);
        imgConnectstate.startAnimation(rotate);
        // Message 10000 fires after 5000 ms. The handler opens the reconnect dialog only if the
        // status text does not yet read connected.
        Message message = new Message();
        message.what = 10000;
        handler.sendMessageDelayed(message, 5000);

    }



    /**
     * Receives LE scan results on the raw GATT path. All work is moved to the UI thread before it
     * reads or changes mBluetoothGatt and adapter.
     */
    BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // getName() can be null. isEmpty filters that before contains, and only names
                    // containing "Health" are taken. Runs queued before stopLeScan took effect are
                    // skipped while mBluetoothGatt is held.
                    if (mBluetoothGatt == null && !TextUtils.isEmpty(device.getName()) && device.getName().contains("Health")) {
                        mac = device.getAddress();
                        name = device.getName();
                        Log.e("asd", "macid:" + mac);
                        // The scan stops before connecting, so only one device is connected and no
                        // further results arrive.
                        adapter.stopLeScan(leScanCallback);

                        //连接远程蓝牙设备
                        mBluetoothGatt = device.connectGatt(WaistActivity.this, false, new BluetoothGattCallback() {
                            @Override
                            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                                super.onConnectionStateChange(gatt, status, newState);
                                // On connect, message 300 updates the status views and starts the
                                // server bind, and service discovery begins.
                                if (newState == BluetoothProfile.STATE_CONNECTED) {//连接成功
                                    Log.e("asd", "开始扫描服务");
                                    Message message = new Message();
                                    message.what = 300;
                                    handler.sendMessage(message);
                                    // Stored here because discoverServices and the later callbacks
                                    // use the field.
                                    mBluetoothGatt = gatt;
                                    //启用服务扫描
                                    mBluetoothGatt.discoverServices();

                                }
                                // Closing releases the client, and nulling the field lets
                                // leScanCallback accept a device again. The scan then restarts so
                                // the tape can reconnect. If the field was already null, nothing
                                // is restarted.
                                if (newState == BluetoothProfile.STATE_DISCONNECTED) {//连接断开
                                    Message message = new Message();
                                    message.what = 400;
                                    handler.sendMessage(message);
                                    if (mBluetoothGatt != null) {
                                        mBluetoothGatt.close();
                                        mBluetoothGatt = null;
                                        //重新启动扫描
                                        adapter.startLeScan(leScanCallback);
                                    }

                                }
                            }

                            @Override
                            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                                super.onServicesDiscovered(gatt, status);
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    Log.e("asd", "已发现服务");
                                    // The service and the notify characteristic are looked up by
                                    // fixed UUIDs. If either is missing, notifications stay off
                                    // and nothing more is logged.
                                    bluetoothGattService = mBluetoothGatt.getService(UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7"));
                                    characteristicNotify = bluetoothGattService == null ? null : bluetoothGattService.getCharacteristic(UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8"));
                                    // setCharacteristicNotification only routes changes to
                                    // onCharacteristicChanged on this side. The device starts
                                    // sending only after the 0x2902 client configuration
                                    // descriptor is written.
                                    if (characteristicNotify != null) {
                                        Log.e("asd", "已发现特征值");
                                        //启用通知
                                        mBluetoothGatt.setCharacteristicNotification(characteristicNotify, true);
                                        //得到描述符
                                        //继续做启用指示器（descriptor）
                                        descriptor = characteristicNotify.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                        //写描述符
                                        mBluetoothGatt.writeDescriptor(descriptor);
                                    }
                                } else {
                                    Log.e("asd", "onServicesDiscovered fail-->" + status);
                                }

                            }

                            @Override
                            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                                super.onCharacteristicRead(gatt, characteristic, status);
                                if (status == BluetoothGatt.GATT_SUCCESS) {
                                    Log.e("asd", "onCharacteristicRead success-->" + status);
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
                                //读取数据源信息
                                super.onCharacteristicChanged(gatt, characteristic);
                                // Each byte becomes two hex characters, so byte n sits at
                                // characters 2n to 2n+2. The packet must be at least seven bytes
                                // long, or substring throws.
                                String s_values = HexUtil.bytesToHexString(characteristic.getValue());
                                String flag = s_values.substring(10, 12);//第6个字节为标志位
                                // Stable reading: it is stored even when it equals history and is
                                // sent as message 500, which records it for the current part.
                                // history is not updated here.
                                if ("53".equals(flag)) {

                                    String s_hundreds = s_values.substring(0, 2);
                                    String s_tens = s_values.substring(2, 4);
                                    String s_ones = s_values.substring(4, 6);
                                    String s_digits = s_values.substring(6, 8);
                                    // Each of the first four bytes goes through HexUtil.getNumber,
                                    // and the results are joined as three integer digits, a point
                                    // and one decimal. For example, results 0, 3, 5 and 2 give
                                    // "035.2", which parses as 35.2.
                                    d_width = Double.parseDouble(HexUtil.getNumber(s_hundreds) + HexUtil.getNumber(s_tens) + HexUtil.getNumber(s_ones) + "." + HexUtil.getNumber(s_digits));
                                    // The seventh byte selects the unit: "4D" gives cm and "49"
                                    // gives inch. Any other value leaves s_unit as it was.
                                    if ("4D".equals(s_values.substring(12, 14))) {
                                        s_unit = "cm";
                                    } else if ("49".equals(s_values.substring(12, 14))) {
                                        s_unit = "inch";
                                    }
                                    Message message = new Message();
                                    message.what = 500;
                                    handler.sendMessage(message);

                                } else if ("50".equals(flag)) {
                                    String s_hundreds = s_values.substring(0, 2);
                                    String s_tens = s_values.substring(2, 4);
                                    String s_ones = s_values.substring(4, 6);
                                    String s_digits = s_values.substring(6, 8);
                                    // The value is parsed from the same substrings three times. It
                                    // is sent only when it differs from history, so repeated
                                    // identical packets do not redraw the display.
                                    if (history != Double.parseDouble(HexUtil.getNumber(s_hundreds) + HexUtil.getNumber(s_tens) + HexUtil.getNumber(s_ones) + "." + HexUtil.getNumber(s_digits))) {
                                        d_width = Double.parseDouble(HexUtil.getNumber(s_hundreds) + HexUtil.getNumber(s_tens) + HexUtil.getNumber(s_ones) + "." + HexUtil.getNumber(s_digits));
                                        history = Double.parseDouble(HexUtil.getNumber(s_hundreds) + HexUtil.getNumber(s_tens) + HexUtil.getNumber(s_ones) + "." + HexUtil.getNumber(s_digits));
                                        if ("4D".equals(s_values.substring(12, 14))) {
                                            s_unit = "cm";
                                        } else if ("49".equals(s_values.substring(12, 14))) {
                                            s_unit = "inch";
                                        }
                                        Message message = new Message();
                                        message.what = 600;
                                        handler.sendMessage(message);
                                    }
                                }
                            }

                            @Override
                            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                                super.onDescriptorWrite(gatt, descriptor, status);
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
     * Created while the activity is constructed on the main thread, so every message runs there.
     * Codes: 10000 is the timeout check, 300 connected, 400 disconnected or add failed, 500 stable
     * reading and 600 live reading. Returning false lets Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10000) {
                // Compares the displayed status text with the connected string instead of keeping
                // a flag.
                if (!getResources().getString(R.string.yaoweichiyilianjie).equals(tvConnectstate.getText().toString())) {
                    dialog_refresh = new Dialog_refresh(WaistActivity.this, "waistscale");
                    dialog_refresh.showDialog();
                    dialog_refresh.setRefreshListern(new Dialog_refresh.RefreshListern() {
                        // Tapping reconnect only resets the status views and restarts the spin.
                        // The scan or connection already in progress carries on.
                        @Override
                        public void toNotify() {
                            //点击重新连接
                            imgConnectstate.setImageResource(R.mipmap.refresh);
                            tvConnectstate.setText(R.string.yaoweichilianjiezhong);
                            rotate.start();
                        }
                    });
                }
            } else if (msg.what == 300) {
                Log.e("asd", "连接成功");
                tvConnectstate.setText(R.string.yaoweichiyilianjie);
                imgConnectstate.setImageResource(R.mipmap.img_connected);

                // Binds the device with the server. The reply sets userProductId in
                // postDeviceSuccess, which Save later sends. This runs on every connection,
                // including reconnects.
                waistPresenter.postDevice(mac, name, devid);

                rotate.cancel();
                if (dialog_refresh != null) {
                    dialog_refresh.cancelDialog();
                }


            } else if (msg.what == 400) {
                Log.e("asd", "连接失败");
                tvConnectstate.setText(R.string.yaoweichiduankai);
                // Used both for a GATT disconnect and for a failed SDK addDevice.
                imgConnectstate.setImageResource(R.mipmap.img_disconnected);

                rotate.cancel();
            } else if (msg.what == 500) {
                tvUnit.setText(s_unit);
                // BigDecimal takes the exact binary value of the double and rounds half-up to one
                // decimal. For example, 35.25 shows as "35.3".
                tvWidth.setText("" + new BigDecimal(d_width).setScale(1, BigDecimal.ROUND_HALF_UP));
                // The display is set before chooseMethod, which stores d_width and then selects
                // the next part. That selection resets d_width to 0 and the display to "0.0".
                chooseMethod(position);

            } else if (msg.what == 600) {
                tvUnit.setText(s_unit);
                tvWidth.setText("" + new BigDecimal(d_width).setScale(1, BigDecimal.ROUND_HALF_UP));

            }

            return false;
        }
    });

    /**
     * Stays 0 until postDeviceSuccess answers. Save sends whatever it holds at that moment.
     */
    int userProductId;

    /**
     * Loaded in initWaist before any message that uses it is posted.
     */
    Animation rotate;

    private int devid;

    @Override
    public int layoutId() {
        return R.layout.activity_waist;
    }

    /**
     * ButterKnife routes the listed ids here. Tapping a part selects it and sets the reading to 0,
     * so a value shown before the tap is dropped.
     */
    @OnClick({R.id.img_toback, R.id.rl_jian, R.id.rl_bi, R.id.rl_xiong, R.id.rl_yao, R.id.rl_tun, R.id.rl_datui,
            R.id.rl_xiaotui, R.id.img_moredata, R.id.tv_jilu, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toback:
                finish();
                break;
            case R.id.rl_jian:
                setJianChecked();
                break;
            case R.id.rl_bi:
                setBiChecked();
                break;
            case R.id.rl_xiong:
                setXiongChecked();
                break;
            case R.id.rl_yao:
                setYaoChecked();
                break;
            case R.id.rl_tun:
                setTunChecked();
                break;
            case R.id.rl_datui:
                setDatuiChecked();
                break;
            case R.id.rl_xiaotui:
                setXiaotuiChecked();
                break;
            case R.id.img_moredata:
                // Opens the history page without saving anything.
                startActivity(new Intent(this, WaistRecordActivity.class));
                break;
            case R.id.tv_jilu:
                // Records whatever d_width currently holds for the selected part, then advances,
                // the same as a stable reading.
                chooseMethod(position);
                break;
            case R.id.tv_save:
                // Sizes never measured since the page opened or the last save are still 0.
                bean.setRecordTime(DataUtil.getTodayStr2());
                bean.setUserDevId(userProductId);
                // Any unit other than "cm" is sent as 2, including null before the first reading.
                // One unit covers all seven sizes, taken from the latest reading.
                if ("cm".equals(s_unit)) {
                    bean.setUnit(1);
                } else {
                    bean.setUnit(2);
                }
                // Success comes back in saveRulerRecordSuccess.
                waistPresenter.saveRulerRecord(bean);
                break;
        }
    }

    /**
     * Each of the seven selectors calls setUnchecked, highlights one part, sets position to its
     * index and writes "0.0" to tvWidth. Calf is index 6 with unit label tv7. The unit labels are
     * not in part order: thigh uses tv3, hip tv6, waist tv2, chest tv5, arm tv4 and shoulder tv1.
     */
    private void setXiaotuiChecked() {
        setUnchecked();
        rlXiaotui.setBackgroundResource(R.drawable.waist_checked);
        tvXiaotui.setTextColor(getResources().getColor(R.color.white));
        tv7.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.xiaotui);
        imgXiaotui.setAlpha(1f);
        position = 6;
        d_width = 0;
        // "" + 0.0 gives "0.0", one of the two texts TextChange treats as zero, so the record
        // button is disabled until a new reading arrives.
        tvWidth.setText("" + d_width);
    }

    private void setDatuiChecked() {
        setUnchecked();
        rlDatui.setBackgroundResource(R.drawable.waist_checked);
        tvDatui.setTextColor(getResources().getColor(R.color.white));
        tv3.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.datui);
        imgDatui.setAlpha(1f);
        position = 5;
        d_width = 0;
        tvWidth.setText("" + d_width);
    }

    private void setTunChecked() {
        setUnchecked();
        rlTun.setBackgroundResource(R.drawable.waist_checked);
        tvTun.setTextColor(getResources().getColor(R.color.white));
        tv6.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.tun);
        imgTun.setAlpha(1f);
        position = 4;
        d_width = 0;
        tvWidth.setText("" + d_width);

    }

    private void setYaoChecked() {
        setUnchecked();
        rlYao.setBackgroundResource(R.drawable.waist_checked);
        tvYao.setTextColor(getResources().getColor(R.color.white));
        tv2.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.yao);
        imgYao.setAlpha(1f);
        position = 3;
        d_width = 0;
        tvWidth.setText("" + d_width);

    }

    private void setXiongChecked() {
        setUnchecked();
        rlXiong.setBackgroundResource(R.drawable.waist_checked);
        tvXiong.setTextColor(getResources().getColor(R.color.white));
        tv5.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.xiong);
        imgXiong.setAlpha(1f);
        position = 2;
        d_width = 0;
        tvWidth.setText("" + d_width);

    }

    private void setBiChecked() {
        setUnchecked();
        rlBi.setBackgroundResource(R.drawable.waist_checked);
        tvBi.setTextColor(getResources().getColor(R.color.white));
        tv4.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.bi);
        imgBi.setAlpha(1f);
        position = 1;
        d_width = 0;
        tvWidth.setText("" + d_width);

    }

    private void setJianChecked() {
        setUnchecked();
        rlJian.setBackgroundResource(R.drawable.waist_checked);
        tvJian.setTextColor(getResources().getColor(R.color.white));
        tv1.setTextColor(getResources().getColor(R.color.white));
        tvBuwei.setText(R.string.jian);
        imgJian.setAlpha(1f);
        position = 0;
        d_width = 0;
        tvWidth.setText("" + d_width);

    }

    /**
     * Stores the current reading into the request bean for the part at position 0..6 and enables
     * Save. It then selects the next part, wrapping from 6 back to 0, so consecutive stable
     * readings fill shoulder, arm, chest, waist, hip, thigh, calf in turn. The setXxxChecked call
     * must come after the store, because it clears d_width.
     */
    private void chooseMethod(int position) {
        switch (position) {
            case 0:
                // The part label gets the unrounded double text, such as "35.25", while tvWidth
                // showed the rounded "35.3".
                tvJian.setText("" + d_width);
                bean.setShoulderSize(d_width);
                // Save is enabled as soon as any single part holds a value.
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                setBiChecked();
                break;
            case 1:
                tvBi.setText("" + d_width);
                bean.setArmSize(d_width);
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                setXiongChecked();
                break;
            case 2:
                tvXiong.setText("" + d_width);
                bean.setChestSize(d_width);
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                setYaoChecked();
                break;
            case 3:
                tvYao.setText("" + d_width);
                bean.setWaistSize(d_width);
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                setTunChecked();
                break;

            case 4:
                tvTun.setText("" + d_width);
                bean.setButtocksSize(d_width);
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                setDatuiChecked();
                break;

            case 5:
                tvDatui.setText("" + d_width);
                bean.setThighSize(d_width);
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                setXiaotuiChecked();
                break;

            case 6:
                tvXiaotui.setText("" + d_width);
                bean.setLowerLegSize(d_width);
                tvSave.setEnabled(true);
                tvSave.setBackground(getResources().getDrawable(R.drawable.back_click_new));
                // Wraps round to shoulder, so a further reading overwrites the first part stored.
                setJianChecked();
                break;
        }

    }

    /**
     * Dims every part and zeroes d_width. Each setXxxChecked then highlights one part.
     */
    private void setUnchecked() {
        rlJian.setBackgroundResource(R.drawable.waist_unchecked);
        rlBi.setBackgroundResource(R.drawable.waist_unchecked);
        rlXiong.setBackgroundResource(R.drawable.waist_unchecked);
        rlYao.setBackgroundResource(R.drawable.waist_unchecked);
        rlTun.setBackgroundResource(R.drawable.waist_unchecked);
        rlDatui.setBackgroundResource(R.drawable.waist_unchecked);
        rlXiaotui.setBackgroundResource(R.drawable.waist_unchecked);
        // ARGB colours: black at alpha 0x40 for the unit labels and at alpha 0xd9 for the values.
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

        imgJian.setAlpha(0.3f);
        imgBi.setAlpha(0.3f);
        imgDatui.setAlpha(0.3f);
        imgXiaotui.setAlpha(0.3f);
        imgXiong.setAlpha(0.3f);
        imgTun.setAlpha(0.3f);
        imgYao.setAlpha(0.3f);

        d_width = 0;

    }

    /**
     * This callback and the other ICDeviceManagerDelegate methods left empty ignore their events.
     * Only onReceiveRulerData and onReceiveRulerUnitChanged act on SDK data.
     */
    @Override
    public void onBleState(ICConstant.ICBleState state) {

    }

    @Override
    public void onInitFinish(boolean bSuccess) {

    }

    @Override
    public void onReceiveCoordData(ICDevice device, ICCoordData coordData) {

    }

    @Override
    public void onReceiveDeviceInfo(ICDevice device, ICDeviceInfo deviceInfo) {

    }

    @Override
    public void onReceiveWeightData(ICDevice device, ICWeightData data) {

    }

    @Override
    public void onReceiveWeightHistoryData(ICDevice device, ICWeightHistoryData data) {

    }

    @Override
    public void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object data) {

    }

    @Override
    public void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit) {

    }

    @Override
    public void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData data) {

    }

    @Override
    public void onReceiveUpgradePercent(ICDevice device, ICConstant.ICUpgradeStatus status, int percent) {

    }

    @Override
    public void onReceiveDebugData(ICDevice device, int type, Object data) {

    }

    @Override
    public void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData data) {

    }

    @Override
    public void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit) {

    }

    @Override
    public void onReceiveConfigWifiResult(ICDevice device, ICConstant.ICConfigWifiState state) {

    }

    @Override
    public void onReceiveRulerData(ICDevice device, ICRulerData data) {
        if ("ICRulerUnitCM".equals(data.getUnit().toString())) {
            s_unit = "cm";
            tvUnit.setText("cm");

            if (data.isStabilized()) {
                // history is set before chooseMethod, so later unstable readings are compared
                // against this recorded value.
                history = data.getDistance_cm();//获取cm单位数据
                d_width = data.getDistance_cm();//获取cm单位数据
                tvWidth.setText("" + new BigDecimal(data.getDistance_cm()).setScale(1, BigDecimal.ROUND_HALF_UP));
                chooseMethod(position);

            } else {//没稳定的时候只显示测量过程中的数据
                // While unstable, a reading is shown only if it moved at least 0.2 from the last
                // stable value. Example: with history 30.0, a reading of 30.1 is ignored and 30.5
                // is shown. d_width still follows the shown value.
                if (history - data.getDistance_cm() >= 0.2 || data.getDistance_cm() - history >= 0.2) {
                    d_width = data.getDistance_cm();
                    tvWidth.setText("" + new BigDecimal(data.getDistance_cm()).setScale(1, BigDecimal.ROUND_HALF_UP));
                }
            }


        } else if ("ICRulerUnitInch".equals(data.getUnit().toString())) {
            s_unit = "inch";
            tvUnit.setText("inch");

            if (data.isStabilized()) {
                // Same steps as the cm branch, using the inch distance.
                history = data.getDistance_in(); //获取inch单位数据
                d_width = data.getDistance_in();
                tvWidth.setText("" + new BigDecimal(data.getDistance_in()).setScale(1, BigDecimal.ROUND_HALF_UP));
                chooseMethod(position);

            } else {//没稳定的时候只显示测量过程中的数据
                // The 0.2 threshold is the same in inches as in centimetres.
                if (history - data.getDistance_in() >= 0.2 || data.getDistance_in() - history >= 0.2) {
                    d_width = data.getDistance_in();
                    tvWidth.setText("" + new BigDecimal(data.getDistance_in()).setScale(1, BigDecimal.ROUND_HALF_UP));
                }
            }


        }
    }

    @Override
    public void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode) {

    }

    @Override
    public void onReceiveRulerHistoryData(ICDevice device, ICRulerData data) {

    }

    @Override
    public void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit) {
        // Value 1 gives cm and value 2 gives inch; any other value leaves s_unit unchanged. tvUnit
        // is not updated here, so the label changes only with the next reading.
        if (unit.getValue() == 1) {
            s_unit = "cm";
        } else if (unit.getValue() == 2) {
            s_unit = "inch";
        }
    }

    @Override
    public void onReceiveHistorySkipData(ICDevice device, ICSkipData data) {

    }

    @Override
    public void onReceiveSkipBattery(ICDevice device, int battery) {

    }

    @Override
    public void onReceiveSkipData(ICDevice device, ICSkipData data) {

    }

    @Override
    public void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state) {

    }

    @Override
    public void saveRulerRecordSuccess(SaveRulerRecordResponseBean bean) {
        clearOnResume = true;
        ToastUtil.showToast(this, getString(R.string.baocunchenggong));
        startActivity(new Intent(this, WaistRecordActivity.class));

    }

    /**
     * Set by saveRulerRecordSuccess, so that only the return after a save clears the form.
     */
    boolean clearOnResume;

    @Override
    protected void onResume() {
        // On the return after a save, clears all seven parts and the bean, and disables Save until
        // a new value is recorded. Any other resume keeps the unsaved values.
        super.onResume();
        if (!clearOnResume) {
            return;
        }
        clearOnResume = false;
        tvXiaotui.setText("- - -");
        tvDatui.setText("- - -");
        tvTun.setText("- - -");
        tvYao.setText("- - -");
        tvXiong.setText("- - -");
        tvBi.setText("- - -");
        tvJian.setText("- - -");

        bean.setShoulderSize(0);
        bean.setArmSize(0);
        bean.setChestSize(0);
        bean.setWaistSize(0);
        bean.setButtocksSize(0);
        bean.setThighSize(0);
        bean.setLowerLegSize(0);

        tvSave.setEnabled(false);
        tvSave.setBackground(getResources().getDrawable(R.drawable.back_unclick_new));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared first so a pending 10000 timeout cannot open the refresh dialog after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        // device is non-null only on the "ruler" path, so only SDK-connected rulers are removed.
        // The SDK's scan is stopped and its delegate cleared, so the shared manager calls this
        // activity no more.
        if (device != null) {
            ICDeviceManager.shared().stopScan();
            ICDeviceManager.shared().setDelegate(null);
            // Only logs the outcome of the removal.
            ICDeviceManager.shared().removeDevice(device, new ICConstant.ICRemoveDeviceCallBack() {
                @Override
                public void onCallBack(ICDevice device, ICConstant.ICRemoveDeviceCallBackCode code) {
                    if ("ICAddDeviceCallBackCodeSuccess".equals(code.toString())) {//断开成功
                        Log.e("asd退出", "ICAddDeviceCallBackCodeSuccess");
                    } else {//断开失败

                        Log.e("asd退出", "ICAddDeviceCallBackCodeFailed");
                    }
                }
            });
        }
        // Releases the GATT client if a connection is held.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        if (adapter != null) {
            // Stops scanning in case the activity closes before a device is found.
            adapter.stopLeScan(leScanCallback);
        }
        if (bluetoothOnReceiver != null) {
            // Unregisters the receiver if it is still registered.
            bluetoothOnReceiver.unregister();
        }

    }


    //ICScanDeviceDelegate扫描到的第一个设备
    @Override
    public void onScanResult(ICScanDeviceInfo deviceInfo) {
        ICDeviceManager.shared().stopScan();//停止扫描
        mac = deviceInfo.getMacAddr();
        name = deviceInfo.getName();


        // The shared device object gets the MAC address before it is added, and onDestroy later
        // removes the same object.
        device.setMacAddr(mac);
        ICDeviceManager.shared().addDevice(device, new ICConstant.ICAddDeviceCallBack() {
            @Override
            public void onCallBack(ICDevice device, ICConstant.ICAddDeviceCallBackCode code) {
                if ("ICAddDeviceCallBackCodeSuccess".equals(code.toString())) {//添加成功
                    Message message = new Message();
                    message.what = 300;
                    handler.sendMessage(message);
                } else {//添加失败
                    Message message = new Message();
                    message.what = 400;
                    handler.sendMessage(message);
                }
            }
        });

    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bindDeviceResponseBean) {
        Log.e("asd", "绑定成功");
        userProductId = bindDeviceResponseBean.getData();
    }


    /**
     * Keeps tvJilu in step with tvWidth. It is disabled while tvWidth shows "0.0" or "0.00" and
     * enabled for any other text.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean zero = "0.00".equals(tvWidth.getText().toString()) || "0.0".equals(tvWidth.getText().toString());
            if (zero) {
                tvJilu.setEnabled(false);
                tvJilu.setBackground(getResources().getDrawable(R.drawable.back_unclick_new));
            } else {
                tvJilu.setEnabled(true);
                tvJilu.setBackground(getResources().getDrawable(R.drawable.back_click_new));

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
