/*
 * Hosts the main screen, where three tab labels switch between HomeFragment, MyFragment and
 * DeviceFragment. All three fragments live in one container and are toggled by hiding every
 * fragment and showing one. initView creates the presenter, fragments, broadcast receiver and
 * permission request, and initData and onResume rely on that presenter, so initView has to run
 * first. Once location permissions are granted, the ICDeviceManager is initialized. Presenter
 * callbacks offer an update dialog for a newer server version, copy the user profile into static
 * HttpConstant fields, and pass ruler records to two fragments through a RefreshSubject.
 */
package com.zq.cofofitapp.page.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.icomon.icdevicemanager.ICDeviceManager;
import cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zq.cofofitapp.MyApplication;
import com.zq.cofofitapp.R;
import com.zq.cofofitapp.base.BaseActivity;
import com.zq.cofofitapp.dialog.Dialog_version;
import com.zq.cofofitapp.obsever.RefreshSubject;
import com.zq.cofofitapp.page.home.HomeFragment;
import com.zq.cofofitapp.page.main.bean.GetVersionBean;
import com.zq.cofofitapp.page.main.presenter.MainPresenter;
import com.zq.cofofitapp.page.main.view.MainView;
import com.zq.cofofitapp.page.management.DeviceFragment;
import com.zq.cofofitapp.page.personinfo.MyFragment;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.utils.BirthUtil;
import com.zq.cofofitapp.utils.SharePreferenceUtil;
import com.zq.cofofitapp.utils.ToastUtil;
import com.zq.cofofitapp.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainView {

    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private DeviceFragment deviceFragment;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_3)
    TextView txt3;
    /**
     * Both location permissions are asked for together under request code 1001, and again through
     * XXPermissions if any is denied.
     */
    private String[] permisssionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Time of the last back press that showed the exit hint; the starting value 0 means the first
     * press always shows it.
     */
    private long exitTime = 0;
    /**
     * Lets another component switch tabs: an intent with this action and kind "1" shows
     * DeviceFragment, kind "2" shows HomeFragment, and any other kind is ignored.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refesh_from_mengcengdialog_to_mainactivity".equals(intent.getAction())) {
                if ("1".equals(intent.getStringExtra("kind"))) {
                    initFragment(1);
                } else if ("2".equals(intent.getStringExtra("kind"))) {
                    initFragment(0);
                }
            }
        }
    };
    MainPresenter mainPresenter;
    private RefreshSubject refreshSubject;

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mainPresenter = new MainPresenter(this, this);
        setNeedBackGesture(false);
        txt1.setSelected(true);
        homeFragment = new HomeFragment();
        myFragment = new MyFragment();
        deviceFragment = new DeviceFragment();
        Log.e("asd", "萨达=========");

        // Only HomeFragment and MyFragment observe ruler records; DeviceFragment is not
        // registered.
        refreshSubject = new RefreshSubject();
        refreshSubject.addObserver(homeFragment);
        refreshSubject.addObserver(myFragment);

        // All three fragments are added at once and two are hidden, so later tab switches only
        // change visibility and do not recreate them.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, homeFragment)
                .add(R.id.fragment_container, myFragment)
                .add(R.id.fragment_container, deviceFragment)
                .hide(myFragment).hide(deviceFragment).show(homeFragment)
                .commit();
        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refesh_from_mengcengdialog_to_mainactivity");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        ActivityCompat.requestPermissions(this, permisssionList, 1001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 这里一定要调用父类的方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for any other request code and for an empty result array, so both cases go
        // straight to initRuler.
        boolean hasDenied = false;
        Log.e("asd", "权限全部通过的处理1");
        // 判断是否有拒绝的权限
        if (1001 == requestCode) {
            // One denied entry is enough; for example results {GRANTED, DENIED} set hasDenied and
            // stop the loop.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasDenied = true;
                    break;
                }
            }
        }
        if (hasDenied) {
            // 如果有拒绝的权限，再次申请
            checkPermission();
        } else {
            // 全部允许后的操作
            initRuler();
            Log.e("asd", "权限全部通过的处理");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observers added in initView so the subject stops holding the fragments.
        refreshSubject.removeObserver(homeFragment);
        refreshSubject.removeObserver(myFragment);
        unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * Called after the first request succeeds or after XXPermissions reports every permission
     * granted, and hands the device manager the application context.
     */
    private void initRuler(){
        // sdk初始化
        ICDeviceManagerConfig config = new ICDeviceManagerConfig();
        config.context = this.getApplicationContext();
        ICDeviceManager.shared().initMgrWithConfig(config);
    }

    /**
     * Second attempt after a denial. If all are granted the manager is initialized, and a partial
     * grant shows one toast. A denial shows one of two toasts, chosen by whether the user asked
     * never to be prompted again.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                .permission(permisssionList)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            initRuler();
                        } else {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.manager_weizhengchangshouyu));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.manager_shoudongshouyu));
                        } else {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.manager_huoqushibai));
                        }
                    }
                });
    }


    @Override
    public void initData() {
        mainPresenter.checkVersion();
        mainPresenter.getPersonCustomInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen fetches ruler records again for the
        // observing fragments.
        mainPresenter.getRulertRecordsList();
    }

    /**
     * Clears the selected state of all three tabs so the caller can mark exactly one.
     */
    public void selected() {
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(false);
    }

    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
        if (deviceFragment != null) {
            fragmentTransaction.hide(deviceFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit instead of the superclass handler, so a single press never
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Double-press rule: a press at 10000 ms with exitTime 0 shows the hint and stores 10000.
        // A press at 11500 ms comes 1500 ms later, within 2000, so the task moves to the
        // background instead of finishing.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(getApplicationContext(), getString(R.string.main_doubleclicktoexit));
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    @OnClick({R.id.txt_1, R.id.txt_2, R.id.txt_3})
    public void onViewClicked(View view) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(mFragmentTransaction);
        // The tab-to-index mapping is not in order: txt_1 opens 0 (HomeFragment), txt_2 opens 2
        // (MyFragment) and txt_3 opens 1 (DeviceFragment).
        switch (view.getId()) {
            case R.id.txt_1:
                initFragment(0);
                break;
            case R.id.txt_2:
                initFragment(2);
                break;
            case R.id.txt_3:
                initFragment(1);
                break;
        }
    }

    /**
     * Hides every fragment, marks one tab, then shows that tab's fragment, or creates and adds it
     * if the field is null. Code 0 is HomeFragment with txt1, 1 is DeviceFragment with txt3 and 2
     * is MyFragment with txt2. Any other code leaves everything hidden.
     */
    public void initFragment(int code) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(mFragmentTransaction);
        switch (code) {
            case 0:
                selected();
                txt1.setSelected(true);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    mFragmentTransaction.add(R.id.fragment_container, homeFragment);
                } else {
                    mFragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                selected();
                txt3.setSelected(true);
                if (deviceFragment == null) {
                    deviceFragment = new DeviceFragment();
                    mFragmentTransaction.add(R.id.fragment_container, deviceFragment);
                } else {
                    mFragmentTransaction.show(deviceFragment);
                }
                break;
            case 2:
                selected();
                txt2.setSelected(true);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    mFragmentTransaction.add(R.id.fragment_container, myFragment);
                } else {
                    mFragmentTransaction.show(myFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after instance state was saved, such
        // as when the broadcast arrives while the activity is in the background.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void checkVersionSuccess(GetVersionBean getVersionBean) {
        // The online version is stored globally before the comparison, so it is set even when no
        // dialog appears.
        HttpConstant.version_online = getVersionBean.getData().getVersion();
        int version = VersionUtil.getVersionCode(this);
        Log.e("asd", "萨达=========");
        if (getVersionBean.getData().getVersion() > version) {
            // Release notes use # as a line separator; for example "Fix A#Add B" becomes two
            // dialog lines. Empty notes mean no dialog, even for a newer version.
            if (!TextUtils.isEmpty(getVersionBean.getData().getContent())) {
                List<String> stringList = new ArrayList<>();
                String[] strings = getVersionBean.getData().getContent().split("#");
                for (int i = 0; i < strings.length; i++) {
                    stringList.add(strings[i]);
                }
                // The stored version decides repeats: with online 5 and installed 3, a stored "4"
                // shows the dialog and a stored "5" skips it. Nothing stored always shows it, and
                // a stored value that is not an integer makes parseInt throw.
                if (TextUtils.isEmpty(SharePreferenceUtil.getVersion())) {
                    new Dialog_version(this, stringList, getVersionBean.getData().getUpdate(), getVersionBean.getData().getVersion()).showDialog();
                } else {
                    if (getVersionBean.getData().getVersion() != Integer.parseInt(SharePreferenceUtil.getVersion())) {
                        new Dialog_version(this, stringList, getVersionBean.getData().getUpdate(), getVersionBean.getData().getVersion()).showDialog();
                    }
                }
            }
        }
    }

    @Override
    public void getPersonCustomInfoSuccess(GetPersonCustomInfoBean getPersonCustomInfoBean) {
        // A computed age of "0" is replaced by the default "18" before it is stored.
        String age = BirthUtil.BirthdayToAge(getPersonCustomInfoBean.getData().getUserInfo().getBirthday());
        if (age.equals("0")) {
            age = "18";
        }
        HttpConstant.age = age;
        HttpConstant.sex = getPersonCustomInfoBean.getData().getUserInfo().getSex();
        HttpConstant.height = String.valueOf(getPersonCustomInfoBean.getData().getUserInfo().getHeight());
        HttpConstant.weight = String.valueOf(getPersonCustomInfoBean.getData().getUserInfo().getWeight());
        // An empty or null nickname falls back to the mobile number as the display name.
        if (TextUtils.isEmpty(getPersonCustomInfoBean.getData().getUserInfo().getNickName())) {
            HttpConstant.name = getPersonCustomInfoBean.getData().getUserInfo().getMobile();
        } else {
            HttpConstant.name = getPersonCustomInfoBean.getData().getUserInfo().getNickName();
        }
        HttpConstant.headurl = getPersonCustomInfoBean.getData().getUserInfo().getImgUrl();
        // Only the exact language type zh_CN selects getTarget; every other language gets
        // getTargetEn.
        if ("zh_CN".equals(MyApplication.languageType)) {
            HttpConstant.target = getPersonCustomInfoBean.getData().getUserTarget().getTarget();
        } else {
            HttpConstant.target = getPersonCustomInfoBean.getData().getUserTarget().getTargetEn();
        }
        HttpConstant.targetweight = getPersonCustomInfoBean.getData().getUserTarget().getWeight();
    }

    @Override
    public void getRulerRecordSuccess(GetRulerRecordResponseBean bean) {
        // refreshSubject is null until initView runs, and the check skips the notification in that
        // case.
        if (refreshSubject != null) {
            refreshSubject.notifyAllObservers(bean);
        }
    }
}
