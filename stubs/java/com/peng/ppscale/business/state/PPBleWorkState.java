package com.peng.ppscale.business.state;

/** Stand-in for the kitchen-scale SDK's connection states (com.peng.ppscale), served by no registry. */
public enum PPBleWorkState {
    PPBleWorkStateSearching,
    PPBleWorkStateConnecting,
    PPBleWorkStateConnected,
    PPBleWorkStateDisconnected,
    PPBleStateSearchCanceled,
    PPBleWorkSearchTimeOut
}
