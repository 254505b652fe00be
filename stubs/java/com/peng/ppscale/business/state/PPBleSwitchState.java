package com.peng.ppscale.business.state;

/** Stand-in for the kitchen-scale SDK's Bluetooth switch states (com.peng.ppscale), served by no registry. */
public enum PPBleSwitchState {
    PPBleSwitchStateOff,
    PPBleSwitchStateOn
}
