package cn.icomon.icdevicemanager.callback;

import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;

/** Stand-in for the tape-ruler SDK's scan callback (cn.icomon.icdevicemanager), served by no registry. */
public interface ICScanDeviceDelegate {
    void onScanResult(ICScanDeviceInfo deviceInfo);
}
