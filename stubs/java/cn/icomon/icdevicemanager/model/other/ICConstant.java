package cn.icomon.icdevicemanager.model.other;

import cn.icomon.icdevicemanager.model.device.ICDevice;

/** Stand-in for the tape-ruler SDK's constants and result callbacks (cn.icomon.icdevicemanager), served by no registry. */
public class ICConstant {

    public enum ICRulerUnit {
        ICRulerUnitCM(1),
        ICRulerUnitInch(2);

        private final int value;

        ICRulerUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess,
        ICAddDeviceCallBackCodeFailedAndSDKNotInit
    }

    public enum ICRemoveDeviceCallBackCode {
        ICRemoveDeviceCallBackCodeSuccess
    }

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICRemoveDeviceCallBackCode code);
    }

    // Types the app's delegate names; the stand-in reports none of them.
    public enum ICBleState {}

    public enum ICMeasureStep {}

    public enum ICWeightUnit {}

    public enum ICUpgradeStatus {}

    public enum ICKitchenScaleUnit {}

    public enum ICConfigWifiState {}

    public enum ICRulerMeasureMode {}

    public enum ICDeviceConnectState {}
}
