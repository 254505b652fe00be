package com.peng.ppscale.business.ble.listener;

import com.peng.ppscale.vo.LFFoodScaleGeneral;
import com.peng.ppscale.vo.PPDeviceModel;

/** Stand-in for the kitchen-scale SDK's food-scale data callback (com.peng.ppscale), served by no registry. */
public interface FoodScaleDataProtocoInterface {
    void processData(LFFoodScaleGeneral foodScaleGeneral, PPDeviceModel deviceModel);

    void lockedData(LFFoodScaleGeneral foodScaleGeneral, PPDeviceModel deviceModel);

    void historyData(LFFoodScaleGeneral foodScaleGeneral, PPDeviceModel deviceModel, String recordNoStr, boolean isLeaveDevice);
}
