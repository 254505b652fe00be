/*
 * Among the code shown, only ICDeviceManager.feedRulerData calls into this interface, and only
 * through onReceiveRulerData; nothing shown calls the other callbacks.
 */
package cn.icomon.icdevicemanager;

import cn.icomon.icdevicemanager.model.data.ICCoordData;
import cn.icomon.icdevicemanager.model.data.ICKitchenScaleData;
import cn.icomon.icdevicemanager.model.data.ICRulerData;
import cn.icomon.icdevicemanager.model.data.ICSkipData;
import cn.icomon.icdevicemanager.model.data.ICWeightCenterData;
import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.data.ICWeightHistoryData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.device.ICDeviceInfo;
import cn.icomon.icdevicemanager.model.other.ICConstant;

/** Stand-in for the tape-ruler SDK's manager callbacks (cn.icomon.icdevicemanager), served by no registry: the 22 the app implements. */
public interface ICDeviceManagerDelegate {
    void onBleState(ICConstant.ICBleState state);

    void onInitFinish(boolean bSuccess);

    void onReceiveCoordData(ICDevice device, ICCoordData coordData);

    void onReceiveDeviceInfo(ICDevice device, ICDeviceInfo deviceInfo);

    void onReceiveWeightData(ICDevice device, ICWeightData data);

    void onReceiveWeightHistoryData(ICDevice device, ICWeightHistoryData data);

    void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object data);

    void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit);

    void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData data);

    void onReceiveUpgradePercent(ICDevice device, ICConstant.ICUpgradeStatus status, int percent);

    void onReceiveDebugData(ICDevice device, int type, Object data);

    void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData data);

    void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit);

    void onReceiveConfigWifiResult(ICDevice device, ICConstant.ICConfigWifiState state);

    void onReceiveRulerData(ICDevice device, ICRulerData data);

    void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode);

    void onReceiveRulerHistoryData(ICDevice device, ICRulerData data);

    void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit);

    void onReceiveHistorySkipData(ICDevice device, ICSkipData data);

    void onReceiveSkipBattery(ICDevice device, int battery);

    void onReceiveSkipData(ICDevice device, ICSkipData data);

    void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state);
}
