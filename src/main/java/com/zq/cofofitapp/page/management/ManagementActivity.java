/*
 * Shows the user's bound scale devices and connects to a Bluetooth scale, binding any newly seen
 * one through the presenter. initView starts the loading animation, builds the adapter and asks
 * for the device list. getDeviceListSuccess fills the shared list, then calls connectManager once
 * fine location permission is held or granted through checkPermission; connectManager builds a
 * PPScale and starts searching. Work-state callbacks store a status string in connect_state and
 * post message 1000, which the handler pushes to the adapter. Device-info callbacks add unseen
 * MACs to list and post them to the server.
 */
package com.zq.cofofitapp.page.management;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.peng.ppscale.business.ble.PPScale;
import com.peng.ppscale.business.ble.listener.PPBleStateInterface;
import com.peng.ppscale.business.ble.listener.PPDeviceInfoInterface;
import com.peng.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.peng.ppscale.business.state.PPBleSwitchState;
import com.peng.ppscale.business.state.PPBleWorkState;
import com.peng.ppscale.vo.PPDeviceModel;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.page.management.adapter.ManageAdapter;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.management.bean.GetDeviceListBean;
import com.zq.cofofitapp.page.management.presenter.ManagerPresenter;
import com.zq.cofofitapp.page.management.view.ManagerView;
import com.zq.cofofitapp.utils.BluetoothOnReceiver;
import com.zq.cofofitapp.utils.PPUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagementActivity extends BaseActivity implements ManagerView {

    /**
     * Filled with the device IDs of list in softwareRevision before the membership check; earlier
     * entries are never removed, so the check covers every ID that was in list at any call.
     */
    List<String> list_temp = new ArrayList<>();
    /**
     * Built without an explicit Looper, so it uses the looper of the thread constructing the
     * activity; Bluetooth callbacks post here so that the adapter and text updates run on that
     * thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // 1000 is the only what value sent, by monitorBluetoothWorkState.
            if (msg.what == 1000) {

                adapter.setConnectState(connect_state);


                // Compared against the same string resources the callback assigned, so only the
                // connected and failed states change the text and stop the animation; connecting
                // and searching leave the animation running.
                if (getString(R.string.manager_yizidonglianjie).equals(connect_state)) {

                    text.setText(getString(R.string.shebeiyilianjie));
                    animationDrawable.stop();
                } else if (getString(R.string.manager_lianjieshibai).equals(connect_state)) {
                    text.setText(R.string.shebeilianjieshibai);
                    animationDrawable.stop();


                }


            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.img_manage)
    ImageView imgManage;
    private AnimationDrawable animationDrawable;
    ManagerPresenter managerPresenter;
    ManageAdapter adapter;
    PPScale ppScale;
    String mac, name;
    /**
     * Latest status text written by bleStateInterface and read by handler; every branch of the
     * work-state callback assigns it before the message is posted.
     */
    String connect_state;
    /**
     * Registered by connectManager when it asks for Bluetooth; calls connectManager again once the
     * adapter is on, then unregisters itself.
     */
    BluetoothOnReceiver bluetoothOnReceiver;
    /**
     * The single permission requested in checkPermission and checked in getDeviceListSuccess.
     */
    private String[] permisssionList = {"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Holds the server's devices plus any discovered by the scale; the same list object is handed
     * to the adapter on every refresh.
     */
    List<GetDeviceListBean.DataBean> list = new ArrayList<>();


    @Override
    public void initView() {
        managerPresenter = new ManagerPresenter(this, this);
        // The background of imgManage must be an AnimationDrawable or this cast throws.
        animationDrawable = (AnimationDrawable) imgManage.getBackground();
        animationDrawable.start();


        adapter = new ManageAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));

        //获取设备
        managerPresenter.getDeviceList();


    }


    /**
     * On a full grant this continues to connectManager; a partial grant only shows a toast, and a
     * quick denial opens the app's permission settings.
     */
    private void checkPermission() {

        //判断权限
        XXPermissions.with(this)
                .permission(permisssionList)
                .request(new OnPermission() {//申请多个权限时，第二个参数为true，就是每一个权限都授予了，第一个参数为授予的权限；为false，则说明至少有一个权限没有授予
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // With one permission requested, isAll is true only when location was
                        // granted.
                        if (isAll) {
                            Log.e("asd", "蓝牙权限申请通过");
                            connectManager();


                        } else {
                            ToastUtil.showToast(ManagementActivity.this, getString(R.string.manager_weizhengchangshouyu));

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showToast(ManagementActivity.this, getString(R.string.manager_shoudongshouyu));

                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(ManagementActivity.this);
                        } else {
                            ToastUtil.showToast(ManagementActivity.this, getString(R.string.manager_huoqushibai));
                        }
                    }
                });
    }

    private void connectManager() {
        // When Bluetooth is off, this branch asks to turn it on and builds no scale yet;
        // bluetoothOnReceiver calls connectManager again once it is on.
        if (PPScale.isBluetoothOpened()) {
            // The protocol filter routes device info to softwareRevision, and bleStateInterface
            // receives the work and switch states.
            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())//设置协议
                    .setBleOptions(PPUtil.getBleOptions())
                    .setBleStateInterface(bleStateInterface)
                    .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();

        } else {
            // The lambda re-enters this method, which then takes the first branch and builds the
            // scale.
            bluetoothOnReceiver = BluetoothOnReceiver.register(this, () -> connectManager());
            PPScale.openBluetooth();
        }
    }


    /**
     * Maps each work state to a status string; a cancelled search reads the same as connecting,
     * while a timeout or any unlisted state reads the same as disconnected.
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {
        @Override
        public void monitorBluetoothWorkState(PPBleWorkState workState) {
            if (workState == PPBleWorkState.PPBleWorkStateConnected) {
                Log.e("asd", "已自动连接");
                connect_state = getString(R.string.manager_yizidonglianjie);

            } else if (workState == PPBleWorkState.PPBleWorkStateConnecting) {
                Log.e("asd", "设备连接中...");
                connect_state = getString(R.string.manager_lianjiezhong);

            } else if (workState == PPBleWorkState.PPBleWorkStateDisconnected) {
                Log.e("asd", "连接失败");
                connect_state = getString(R.string.manager_lianjieshibai);


            } else if (workState == PPBleWorkState.PPBleStateSearchCanceled) {
                Log.e("asd", "停止扫描");

                connect_state = getString(R.string.manager_lianjiezhong);


            } else if (workState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                Log.e("asd", "停止超时");

                connect_state = getString(R.string.manager_lianjieshibai);


            } else if (workState == PPBleWorkState.PPBleWorkStateSearching) {
                Log.e("asd", "扫描中");

                connect_state = getString(R.string.manager_weilianjie);


            } else {
                Log.e("asd", "蓝牙状态异常");

                connect_state = getString(R.string.manager_lianjieshibai);


            }

            // Posting here, instead of touching views, hands the adapter and text update to
            // handler.
            Message msg = new Message();
            msg.what = 1000;
            handler.sendMessage(msg);


        }

        // Switch changes only show a toast; turning Bluetooth back on does not restart the search
        // from here.
        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState switchState) {
            if (switchState == PPBleSwitchState.PPBleSwitchStateOff) {
                Log.e("asd", "系统蓝牙断开");
                ToastUtil.showToast(ManagementActivity.this, getString(R.string.manager_xitongyanladuankai));

            } else if (switchState == PPBleSwitchState.PPBleSwitchStateOn) {
                Log.e("asd", "系统蓝牙打开");
                ToastUtil.showToast(ManagementActivity.this, getString(R.string.manager_xitonglanyadakai));

            }
        }
    };


    @Override
    public int layoutId() {
        return R.layout.activity_management;
    }


    @OnClick(R.id.toback)
    public void onViewClicked() {
        finish();
    }

    /**
     * The filter's softwareRevision callback turns the reported device model into a DataBean and
     * decides whether it must be bound.
     */
    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl protocalFilter = new ProtocalFilterImpl();
        protocalFilter.setDeviceInfoInterface(new PPDeviceInfoInterface() {
            @Override
            public void softwareRevision(PPDeviceModel deviceModel) {
                mac = deviceModel.getDeviceMac();
                name = deviceModel.getDeviceName();

                GetDeviceListBean.DataBean dataBean = new GetDeviceListBean.DataBean();
                dataBean.setName(name);
                dataBean.setDeviceId(mac);

                // With an empty list there is nothing to compare, so the first device seen is
                // bound at once.
                if (list.size() == 0) {
                    //绑定设备
                    list.add(dataBean);
                    managerPresenter.postDevice(mac, name);

                    adapter.setDeviceListData(list);
                    adapter.setMacId(mac);


                } else {
                    // For example, with list holding IDs A and B: a report for B only marks B in
                    // the adapter, while a report for C appends C, posts it to the server and
                    // refreshes the adapter.
                    for (int i = 0; i < list.size(); i++) {
                        list_temp.add(list.get(i).getDeviceId());

                    }
                    if (list_temp.contains(mac)) {
                        Log.e("asd", "设备已绑定");

                        adapter.setMacId(mac);

                    } else {
                        list.add(dataBean);
                        managerPresenter.postDevice(mac, name);
                        adapter.setDeviceListData(list);
                        adapter.setMacId(mac);

                    }
                }


            }

            @Override
            public void batteryPower(PPDeviceModel deviceModel) {

            }
        });
        return protocalFilter;
    }

    /**
     * Disconnects the scale, removes the Bluetooth receiver and stops the animation if it is still
     * running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ppScale stays null while Bluetooth is not yet on or permission was never granted, because
        // only connectManager builds it.
        if (ppScale != null) {
            ppScale.disConnect();
        }
        if (bluetoothOnReceiver != null) {
            bluetoothOnReceiver.unregister();
        }
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }


    }

    @Override
    public void postDeviceSuccess(BindDeviceResponseBean bean) {
        Log.e("asd", "绑定成功");


    }

    /**
     * Connecting starts only after the server list has loaded, so devices found by the scale are
     * checked against the already bound ones.
     */
    @Override
    public void getDeviceListSuccess(GetDeviceListBean bean) {

        list.addAll(bean.getData());
        adapter.setDeviceListData(list);

        if (XXPermissions.isHasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            connectManager();
        } else {
            checkPermission();

        }


    }
}
