package com.peng.ppscale.business.ble.listener;

import com.peng.ppscale.vo.PPBodyBaseModel;
import com.peng.ppscale.vo.PPDeviceModel;

/** Stand-in for the kitchen-scale SDK's live-reading callback (com.peng.ppscale), served by no registry. */
public interface PPProcessDateInterface {
    void monitorProcessData(PPBodyBaseModel bodyBaseModel, PPDeviceModel deviceModel);
}
