package com.peng.ppscale.business.ble.listener;

import com.peng.ppscale.business.device.PPUnitType;
import com.peng.ppscale.vo.LFFoodScaleGeneral;
import com.peng.ppscale.vo.PPBodyBaseModel;
import com.peng.ppscale.vo.PPBodyFatModel;
import com.peng.ppscale.vo.PPDeviceModel;

/** Stand-in for the kitchen-scale SDK's protocol filter (com.peng.ppscale), served by no registry: hands the scale's data to the interfaces set on it. */
public class ProtocalFilterImpl {
    private FoodScaleDataProtocoInterface foodScaleDataProtocoInterface;
    private PPDeviceInfoInterface deviceInfoInterface;
    private PPProcessDateInterface processDateInterface;
    private PPLockDataInterface lockDataInterface;

    public void setFoodScaleDataProtocoInterface(FoodScaleDataProtocoInterface foodScaleDataProtocoInterface) {
        this.foodScaleDataProtocoInterface = foodScaleDataProtocoInterface;
    }

    public void setDeviceInfoInterface(PPDeviceInfoInterface deviceInfoInterface) {
        this.deviceInfoInterface = deviceInfoInterface;
    }

    public void setPPProcessDateInterface(PPProcessDateInterface processDateInterface) {
        this.processDateInterface = processDateInterface;
    }

    public void setPPLockDataInterface(PPLockDataInterface lockDataInterface) {
        this.lockDataInterface = lockDataInterface;
    }

    /** Called by PPScale once the connected scale's information is read. */
    public void onDeviceInfoRead(PPDeviceModel device) {
        if (deviceInfoInterface != null) {
            deviceInfoInterface.readDeviceInfoComplete(device);
        }
    }

    /** Called by PPScale with a reading in grams: the food-scale form gets grams and unit, the body-data form kilograms. */
    public void onWeight(PPDeviceModel device, double grams, PPUnitType unit, boolean locked) {
        if (foodScaleDataProtocoInterface != null) {
            LFFoodScaleGeneral general = new LFFoodScaleGeneral(grams, unit);
            if (locked) {
                foodScaleDataProtocoInterface.lockedData(general, device);
            } else {
                foodScaleDataProtocoInterface.processData(general, device);
            }
        }
        if (locked && lockDataInterface != null) {
            lockDataInterface.monitorLockData(new PPBodyFatModel(grams / 1000), device);
        } else if (!locked && processDateInterface != null) {
            processDateInterface.monitorProcessData(new PPBodyBaseModel(grams / 1000), device);
        }
    }
}
