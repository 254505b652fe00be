/*
 * Request body for binding a device; WeightModel.postDevice fills all three fields before sending
 * it.
 */
package com.zq.cofofitapp.page.scale.bean;

public class BindDeviceRequestBean {
    private String deviceId;
    private String deviceName;
    private int devId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }
}
