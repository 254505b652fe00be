package com.peng.ppscale.business.ble.listener;

import com.peng.ppscale.vo.PPDeviceModel;

/**
 * Stand-in for the kitchen-scale SDK's device-info callback (com.peng.ppscale), served by no registry.
 * The app's screens implement different members, so each has an empty default.
 */
public interface PPDeviceInfoInterface {
    default void onIlluminationChange(int illuminationStatus) {
    }

    default void serialNumber(PPDeviceModel deviceModel) {
    }

    default void readDeviceInfoComplete(PPDeviceModel deviceModel) {
    }

    default void softwareRevision(PPDeviceModel deviceModel) {
    }

    default void batteryPower(PPDeviceModel deviceModel) {
    }
}
