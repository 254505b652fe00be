package com.peng.ppscale.vo;

/** Stand-in for the kitchen-scale SDK's device description (com.peng.ppscale), served by no registry. */
public class PPDeviceModel {
    private final String deviceMac;
    private final String deviceName;

    public PPDeviceModel(String deviceMac, String deviceName) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
