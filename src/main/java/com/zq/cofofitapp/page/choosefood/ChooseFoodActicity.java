/*
 * Lets the user pick foods by category and submit them with a time, while a Bluetooth scale is
 * searched for in the background and its readings are passed on to the dialogs. initView asks the
 * presenter for categories; getcatergorylistSuccess then builds one tab and one FoodListFragment
 * per category, and a pick in a fragment comes back through sendValue. The counter and the
 * horizontal strip are always redrawn from the static list, which is shared with other screens.
 * The scale search starts from a delayed handler message 5000, posted by onResume or by the rescan
 * receiver, which requests permissions; onRequestPermissionsResult then calls connectManager.
 * Connection states and locked weights go out as broadcasts with the action
 * "notify_from_choosefoodactivity_to_dialog", and onDestroy unregisters the receivers, drops
 * pending scans, disconnects and resets where.
 */
package com.zq.cofofitapp.page.choosefood;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.peng.ppscale.business.ble.PPScale;
import com.peng.ppscale.business.ble.listener.PPBleStateInterface;
import com.peng.ppscale.business.ble.listener.PPLockDataInterface;
import com.peng.ppscale.business.ble.listener.PPProcessDateInterface;
import com.peng.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.peng.ppscale.business.state.PPBleSwitchState;
import com.peng.ppscale.business.state.PPBleWorkState;
import com.peng.ppscale.vo.PPBodyBaseModel;
import com.peng.ppscale.vo.PPBodyFatModel;
import com.peng.ppscale.vo.PPDeviceModel;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.base.MyBaseAdapter;
import com.zq.cofofitapp.customview.ToastWithImg;
import com.zq.cofofitapp.dialog.Dialog_authorization;
import com.zq.cofofitapp.dialog.Dialog_choosefood;
import com.zq.cofofitapp.dialog.Dialog_yulan;
import com.zq.cofofitapp.page.choosefood.adapter.HorizontalAdapter;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.fragment.FoodListFragment;
import com.zq.cofofitapp.page.choosefood.presenter.ChooseFoodPresent;
import com.zq.cofofitapp.page.choosefood.view.ChooseFoodView;
import com.zq.cofofitapp.page.searchfood.SearchKeyWordActivity;
import com.zq.cofofitapp.utils.PPUtil;
import com.zq.cofofitapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//选择食物页面
public class ChooseFoodActicity extends BaseActivity implements ChooseFoodView.ChooseFood, FoodListFragment.PostDataListern {
    /**
     * The views below are filled in by ChooseFoodActicity_ViewBinding from the layout, and clicks
     * on toback, rl_search, tv_commit and tv_totalnum are sent to onViewClicked.
     */
    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recycleview_horezental)
    RecyclerView recycleviewHorezental;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_totalnum)
    TextView tvTotalnum;
    //当前蓝牙连接状态
    public static String connect_state="";
    //是否要重新搜索连接蓝牙设备标识：manage、choose时重新搜索，search时不重新搜索
    public static String where="choose";
    /**
     * Null until connectManager runs with Bluetooth on; each later call disconnects the old
     * instance before building a new one, and onDestroy disconnects the last one.
     */
    private PPScale ppScale;
    //需要申请的权限列表
    private String[] permisssionList = {Manifest.permission.ACCESS_FINE_LOCATION};
    //提交选择食物的请求bean
    ChooseFoodRequestBean chooseFoodRequestBean=new ChooseFoodRequestBean();

    //接收到时间戳
    private String time="";
    //选择的食物列表
    public static List<ChooseFoodRequestBean.EnergyListBean> list=new ArrayList<>();
    /**
     * Built in initView with this screen as its view; results return through
     * getcatergorylistSuccess and foodchooseSuccess.
     */
    ChooseFoodPresent chooseFoodPresent;
    HorizontalAdapter adapter;

    //用来存放viewpager中要添加的视图
    List<Fragment> fragmentList=new ArrayList<>();
    /**
     * Filled by index in getcatergorylistSuccess: title i, tab i and fragment i all come from
     * category i.
     */
    List<String> list_title=new ArrayList<>();


    /**
     * Called by a FoodListFragment when a food is picked. It opens the amount dialog for that
     * food, and when the dialog signals, the counter is shown as "+n" ("+3" for three picked
     * foods) and the strip is reloaded from the static list.
     */
    @Override
    public void sendValue(int position, String imgUrl, String name,double energy,int foodId,String remark) {
        Dialog_choosefood dialog_choosefood=new Dialog_choosefood(this,imgUrl,name,energy,foodId,remark);
        dialog_choosefood.showDialog();
        dialog_choosefood.setOnButtonClickListern(new Dialog_choosefood.OnButtonClickListern() {
            @Override
            public void toNotify() {
                tvTotalnum.setText("+"+list.size());
                adapter.setdata(list);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_choose_food_acticity;
    }

    /**
     * Both receivers registered here are unregistered in onDestroy, so each registration must keep
     * a matching removal.
     */
    @Override
    public void initView() {
        //接收时间参数
        time=getIntent().getStringExtra("time");


        //注册侦听器
        IntentFilter filter = new IntentFilter();
        filter.addAction("refesh_from_searchactivity_to_choosefoodactivity");
        registerReceiver(mRefreshBroadcastReceiver, filter);

        //注册侦听器
        IntentFilter rescanFilter = new IntentFilter();
        rescanFilter.addAction("nofity_choosefoodactivity_to_searchmanage");
        registerReceiver(mRescanBroadcastReceiver, rescanFilter);
        setNeedBackGesture(false);

        chooseFoodPresent = new ChooseFoodPresent(this, this);

            //横向的recycleview
        adapter = new HorizontalAdapter(this);
        recycleviewHorezental.setAdapter(adapter);
        // The horizontal layout manager lines up the picked foods in a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleviewHorezental.setLayoutManager(linearLayoutManager);

        // No tab or page exists until this request returns into getcatergorylistSuccess.
        chooseFoodPresent.getcatergorylist();

    }




    /**
     * 权限申请结果，有被拒绝的权限时重新检测，否则连接设备
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("asd", "权限全部通过的处理1");
        // This becomes true when at least one result is a denial. It stays false for any other
        // request code and for an empty result array, so those cases go straight to
        // connectManager.
        boolean permissions_result = false;

        // 1001 is the request code used by the 5000 handler.
        if (1001 == requestCode) {
            for (int f = 0; f < grantResults.length; f++) {
                if (grantResults[f] == PackageManager.PERMISSION_DENIED) {
                    permissions_result = true;
                    break;
                }
            }
        }

        if (permissions_result) {
            // A denial asks again through checkPermission, whose callback connects only when every
            // permission is granted.
            checkPermission();
        } else {
            connectManager();
            Log.e("asd", "权限全部通过的处理");
        }
    }


    /**
     * 检测蓝牙权限
     */
    private void checkPermission() {
        // A full grant connects. A partial grant or a denial only shows a toast, and the quick
        // flag chooses which of two messages it shows.
        XXPermissions.with(this)
                .permission(permisssionList)
                .request(new OnPermission() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            Log.e("asd", "蓝牙权限申请通过");
                            connectManager();

                        } else {
                            ToastUtil.showToast(ChooseFoodActicity.this,getString(R.string.manager_weizhengchangshouyu));
                        }
                    }
                    @SuppressLint("ShowToast")
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showToast(ChooseFoodActicity.this,getString(R.string.manager_shoudongshouyu));
                        } else {
                            ToastUtil.showToast(ChooseFoodActicity.this,getString(R.string.manager_huoqushibai));
                        }
                    }
                });
    }









    //连接管理类
    @SuppressLint("MissingPermission")
    private void connectManager() {
        // With Bluetooth off, the code only asks the system to turn it on; nothing in this method
        // starts a search afterwards.
        boolean isEnabled = PPScale.isBluetoothOpened();
        if (isEnabled) {
            // The scale of an earlier call is let go first, so only one instance searches.
            if (ppScale != null) {
                ppScale.disConnect();
            }
            //通过建造者模式创建PPScale实例，并执行搜索连接方法
            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(PPUtil.getBleOptions())
                    .setBleStateInterface(bleStateInterface)
                    .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();

        } else {
            //当系统蓝牙未打开时
            PPScale.openBluetooth();
        }
    }

    /**
     * Builds the filter whose lock callback turns each final reading into a broadcast; live
     * process readings are dropped.
     */
    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl protocalFilter = new ProtocalFilterImpl();
        protocalFilter.setPPProcessDateInterface(new PPProcessDateInterface() {

            //过程数据回调，此处不处理
            @Override
            public void monitorProcessData(PPBodyBaseModel bodyBaseModel, PPDeviceModel deviceModel) {

            }
        });

        protocalFilter.setPPLockDataInterface(new PPLockDataInterface() {
            //锁定数据回调，将体重通知给弹窗
            @Override
            public void monitorLockData(PPBodyFatModel bodyFatModel, PPDeviceModel deviceModel) {
                if (bodyFatModel != null) {
                    // The SDK reports kilograms; the dialogs take grams, so 0.35 kg is sent as "350".
                    int weight=(int)Math.round(bodyFatModel.getPpWeightKg()*1000);
                    Intent intent = new Intent();
                    intent.putExtra("weight", String.valueOf(weight));
                    // This uses the same action as notifyConnectState; the two broadcasts differ
                    // only in their extra, weight or connect_state.
                    intent.setAction("notify_from_choosefoodactivity_to_dialog");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void monitorOverWeight() {

            }
        });
        return protocalFilter;
    }

    /**
     * 蓝牙连接状态回调
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {
        /**
         PPBleWorkStateDisconnected,     蓝牙与设备断开连接
         PPBleWorkStateConnecting,       蓝牙与设备正在连接
         PPBleWorkStateConnected,        蓝牙与设备连接成功
         */
        @Override
        public void monitorBluetoothWorkState(PPBleWorkState state, PPDeviceModel mConnectingDeviceModel) {
            // Each of the three work states stores its string in the static connect_state and
            // broadcasts it; any other state changes nothing.
            if (state == PPBleWorkState.PPBleWorkStateConnected) {
                //设置当前的蓝牙连接状态
                Log.e("asd", "已连接");
                connect_state = getString(R.string.manager_yizidonglianjie);
                notifyConnectState(connect_state);
            } else if (state == PPBleWorkState.PPBleWorkStateConnecting) {
                Log.e("asd", "连接中");
                connect_state = getString(R.string.manager_lianjiezhong);
                notifyConnectState(connect_state);
            } else if (state == PPBleWorkState.PPBleWorkStateDisconnected) {


                Log.e("asd", "连接失败");
                connect_state = getString(R.string.manager_lianjieshibai);
                notifyConnectState(connect_state);


            }
        }

        /**
         PPBleSwitchStateOff,        当系统蓝牙关闭的时候返回
         PPBleSwitchStateOn,         当系统蓝牙打开的时候返回
         */
        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState state) {
            // Switch changes only show a toast; turning Bluetooth back on does not restart a
            // search here.
            if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                Log.e("asd", "系统蓝牙断开");
                ToastUtil.showToast(ChooseFoodActicity.this,getString(R.string.manager_xitongyanladuankai));
            } else if (state == PPBleSwitchState.PPBleSwitchStateOn) {
                Log.e("asd", "系统蓝牙打开");
                ToastUtil.showToast(ChooseFoodActicity.this,getString(R.string.manager_xitonglanyadakai));
            } else {
                Log.e("asd", "系统蓝牙异常");
            }
        }
    };

    /**
     * 通知弹窗,连接成功或失败
     */
    private void notifyConnectState(String connect_state) {
        // Receivers read the state from the "connect_state" extra under the shared dialog action.
        Intent intent = new Intent();
        intent.putExtra("connect_state", connect_state);
        intent.setAction("notify_from_choosefoodactivity_to_dialog");
        sendBroadcast(intent);
    }



    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override

        public boolean handleMessage(@NonNull Message msg) {

            // 5000 is the only message handled. It is posted with a 2000 ms delay from onResume
            // and from mRescanBroadcastReceiver.
            if (msg.what == 5000) {
                //在这里做了蓝牙权限的适配
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Log.e("asd", "大于等于Android12");
                    permisssionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT};
                } else {
                    Log.e("asd", "Android12 及以下版本");
                    permisssionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    };
                }



                // Both branches above leave two or three entries, so the explanation dialog and
                // the system request appear together every time.
                if (permisssionList.length > 0) {
                    new Dialog_authorization(ChooseFoodActicity.this,"位置信息、附近的设备权限使用说明：用于访问位置信息、附近的设备等场景").showDialog();
                    // The result arrives in onRequestPermissionsResult with code 1001.
                    ActivityCompat.requestPermissions(ChooseFoodActicity.this, permisssionList, 1001);
                }
            }
            // Returning false hands the message on to Handler.handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * Redraws the counter and strip from the static list when the search screen signals a change.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (("refesh_from_searchactivity_to_choosefoodactivity").equals(action)) {

                tvTotalnum.setText("+"+list.size());
                adapter.setdata(list);

            }
        }
    };

    /**
     * Schedules the same delayed 5000 scan as onResume, then sets where to "search" so the next
     * onResume does not schedule a second one.
     */
    private BroadcastReceiver mRescanBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (("nofity_choosefoodactivity_to_searchmanage").equals(action)) {
                Log.e("asd","从搜索食物返回的通知搜索设备");
                //当从搜索食物页面返回的时候要重新搜索连接设备
                //延迟
                Message message = new Message();
                message.what = 5000;
                handler.sendMessageDelayed(message, 2000);
                //来自搜索食物页面返回的标识
                where="search";
            }
        }
    };

    @Override
    public void foodchooseSuccess(ChooseFoodResponseBean chooseFoodResponseBean) {
        // Only code 200 counts as success: the list is cleared, a refresh broadcast goes out and
        // the screen closes. Any other code leaves the picks and the screen as they are.
        if (chooseFoodResponseBean.getCode() == 200) {
            ToastWithImg.showToastWithImg(this,getString(R.string.choosefood_tianjiachenggong));
            list.clear();
            Intent intent = new Intent();
            intent.setAction("refesh_from_choosefoodactivity_to_dialog_sheru");
            sendBroadcast(intent);
            finish();
        }
    }

    //根据选中的tab切换自定义tab的状态
    private void setStatus(TabLayout.Tab tab) {
        // The selected tab gets a visible bar and black text, and every other tab gets a hidden
        // bar and gray text. This relies on getViews having given each tab its custom view.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            //找到第几个点击的自定义tablayout
            if (i == tab.getPosition()) {
                //下面的那根条
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.black));
            }
            else {
                tablayout.getTabAt(i).getCustomView().findViewById(R.id.img).setVisibility(View.INVISIBLE);
                ((TextView) (tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    //加载自定义的tabview
    private void getViews() {
        //自定义tablayout
        for (int q = 0; q < tablayout.getTabCount(); q++) {
            View v = LayoutInflater.from(ChooseFoodActicity.this).inflate(R.layout.tablayout_item,null);
            ((TextView) (v.findViewById(R.id.tv))).setText(list_title.get(q));
            tablayout.getTabAt(q).setCustomView(v);

        }

        //初始化选中的状态
        ((TextView) (tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.black));
        tablayout.getTabAt(0).getCustomView().findViewById(R.id.img).setVisibility(View.VISIBLE);
        for (int j = 1; j < list_title.size(); j++) {
            tablayout.getTabAt(j).getCustomView().findViewById(R.id.img).setVisibility(View.INVISIBLE);
            ((TextView) (tablayout.getTabAt(j).getCustomView().findViewById(R.id.tv))).setTextColor(getResources().getColor(R.color.gray));
        }
    }

    @Override
    public void getcatergorylistSuccess(GetCategotyListBean getCategotyListBean) {

        // Titles are copied in server order, so tab and fragment positions follow the order of the
        // categories.
        for (int i = 0; i < getCategotyListBean.getData().size(); i++) {
            list_title.add(getCategotyListBean.getData().get(i).getName());
        }
        for (int i = 0; i < list_title.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(list_title.get(i)));
            // Fragment i gets the id of category i, the same index as title i.
            fragmentList.add(new FoodListFragment(this, getCategotyListBean.getData().get(i).getId()));
        }
        viewpager.setAdapter(new MyBaseAdapter(getSupportFragmentManager(), this, fragmentList, list_title));
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views must
        // be set after this call.
        tablayout.setupWithViewPager(viewpager);

        // Up to 4 pages on each side of the current one stay alive, so with 5 or fewer categories
        // no FoodListFragment is torn down while swiping.
        viewpager.setOffscreenPageLimit(4);
                getViews();
        // Reselecting a tab also restyles it, so it stays highlighted.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });


    }

    //where为manage或choose时，延迟重新搜索蓝牙设备
    @Override
    protected void onResume() {
        super.onResume();
        // where is static. rl_search and the search receiver set it to "search", and onDestroy
        // resets it to "choose". Only "manage" or "choose" schedules a scan 2000 ms after resume;
        // it is then set to "search", so later resumes (the permission request's own among them)
        // schedule no second scan.
        if("manage".equals(where)||"choose".equals(where)){
            Log.e("asd","需要调用sdk搜索,where的值为"+where);
            Message message = new Message();
            message.what = 5000;
            handler.sendMessageDelayed(message, 2000);
            where="search";
        }

        else{
            Log.e("asd","不需要重新调用sdk搜索");
        }
    }


    @OnClick({R.id.toback, R.id.rl_search, R.id.tv_commit,R.id.tv_totalnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                //清空记录
                list.clear();
                finish();
                break;
            case R.id.rl_search:
                //进入搜索页面
                where="search";
                startActivity(new Intent(this, SearchKeyWordActivity.class));
                break;
            case R.id.tv_commit:
                // An empty list only shows a toast and sends nothing.
                if (list.size() == 0) {
                    ToastUtil.showToast(ChooseFoodActicity.this,getString(R.string.choosefood_tianjiashiwuhouzaitijiao));
                } else {
                    chooseFoodRequestBean.setInEnergyList(list);
                    // The time extra read in initView goes out as a long together with the whole
                    // list.
                    chooseFoodRequestBean.setInEnergyTime(Long.parseLong(time));
                    chooseFoodPresent.foodchoose(chooseFoodRequestBean);
                }

                break;
            case R.id.tv_totalnum:
                // Opens the preview of the picks; its cancel callback redraws the counter and
                // strip from the static list.
                Dialog_yulan dialog_list=new Dialog_yulan(this);
                dialog_list.showDialog();
                dialog_list.setCancleListern(new Dialog_yulan.CancleListern() {
                    @Override
                    public void toNotify() {
                        tvTotalnum.setText("+"+list.size());
                        adapter.setdata(list);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers from initView are removed here; leaving either registered would keep this
        // destroyed screen reachable.
        unregisterReceiver(mRefreshBroadcastReceiver);
        unregisterReceiver(mRescanBroadcastReceiver);
        // A scan still pending would ask for permissions on this finished screen.
        handler.removeMessages(5000);
        if (ppScale != null) {
            ppScale.disConnect();
        }
        where="choose";


    }
}
