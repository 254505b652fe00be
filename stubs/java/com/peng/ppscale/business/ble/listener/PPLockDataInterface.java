package com.peng.ppscale.business.ble.listener;

import com.peng.ppscale.vo.PPBodyFatModel;
import com.peng.ppscale.vo.PPDeviceModel;

/** Stand-in for the kitchen-scale SDK's locked-reading callback (com.peng.ppscale), served by no registry. */
public interface PPLockDataInterface {
    void monitorLockData(PPBodyFatModel bodyFatModel, PPDeviceModel deviceModel);

    void monitorOverWeight();
}
