/*
 * Builds the scale's Bluetooth options as a new BleOptions with its defaults.
 */
package com.zq.cofofitapp.utils;

import com.peng.ppscale.business.ble.BleOptions;

public class PPUtil {

    /**
     * 秤的蓝牙配置
     */
    public static BleOptions getBleOptions() {
        return new BleOptions();
    }
}
