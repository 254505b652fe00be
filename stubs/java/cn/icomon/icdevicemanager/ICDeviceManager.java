package cn.icomon.icdevicemanager;

import android.os.Handler;
import android.os.Looper;

import cn.icomon.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.icomon.icdevicemanager.model.data.ICRulerData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;
import cn.icomon.icdevicemanager.model.other.ICDeviceManagerConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the tape-ruler SDK's device manager (cn.icomon.icdevicemanager), served by no registry.
 * It plays one ruler: a scan finds it, adding it succeeds once the SDK is set up, and readings come from {@link #feedRulerData}.
 * Every callback runs on the main thread.
 */
public class ICDeviceManager {
    private static final ICDeviceManager INSTANCE = new ICDeviceManager();
    private static final double CM_PER_INCH = 2.54;

    private ICDeviceManagerDelegate delegate;
    private ICScanDeviceDelegate scanDelegate;
    private ICDevice ruler;
    private ICDeviceManagerConfig config;

    public static ICDeviceManager shared() {
        return INSTANCE;
    }

    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        this.config = config;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void scanDevice(ICScanDeviceDelegate scanDelegate) {
        this.scanDelegate = scanDelegate;
        post(() -> {
            if (this.scanDelegate == scanDelegate) {
                scanDelegate.onScanResult(new ICScanDeviceInfo("C8:B2:1E:00:00:01", "Ruler"));
            }
        });
    }

    public void stopScan() {
        scanDelegate = null;
    }

    public void addDevice(ICDevice device, ICConstant.ICAddDeviceCallBack callBack) {
        post(() -> {
            if (config == null) {
                callBack.onCallBack(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit);
                return;
            }
            ruler = device;
            callBack.onCallBack(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess);
        });
    }

    public void removeDevice(ICDevice device, ICConstant.ICRemoveDeviceCallBack callBack) {
        post(() -> {
            if (ruler == device) {
                ruler = null;
            }
            callBack.onCallBack(device, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess);
        });
    }

    /**
     * A reading of the ruler: {@code distance} in {@code unit} (cm or inch), {@code stabilized} when it is final.
     * It reaches the delegate's onReceiveRulerData on the main thread while a ruler is added; otherwise it is lost.
     */
    public static void feedRulerData(double distance, ICConstant.ICRulerUnit unit, boolean stabilized) {
        post(() -> {
            if (INSTANCE.ruler == null || INSTANCE.delegate == null) {
                return;
            }
            boolean cm = unit == ICConstant.ICRulerUnit.ICRulerUnitCM;
            double distanceCm = cm ? distance : round1(distance * CM_PER_INCH);
            double distanceIn = cm ? round1(distance / CM_PER_INCH) : distance;
            INSTANCE.delegate.onReceiveRulerData(INSTANCE.ruler, new ICRulerData(unit, distanceCm, distanceIn, stabilized));
        });
    }

    private static double round1(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
