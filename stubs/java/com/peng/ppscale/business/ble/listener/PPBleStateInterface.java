package com.peng.ppscale.business.ble.listener;

import com.peng.ppscale.business.state.PPBleSwitchState;
import com.peng.ppscale.business.state.PPBleWorkState;
import com.peng.ppscale.vo.PPDeviceModel;

/**
 * Stand-in for the kitchen-scale SDK's Bluetooth state callback (com.peng.ppscale), served by no registry.
 * The app's screens implement the work state with and without the device; the SDK calls the
 * two-argument form, which by default hands on to the one-argument form.
 */
public interface PPBleStateInterface {
    default void monitorBluetoothWorkState(PPBleWorkState ppBleWorkState, PPDeviceModel deviceModel) {
        monitorBluetoothWorkState(ppBleWorkState);
    }

    default void monitorBluetoothWorkState(PPBleWorkState ppBleWorkState) {
    }

    void monitorBluetoothSwitchState(PPBleSwitchState ppBleSwitchState);
}
