package com.peng.ppscale.business.ble;

/** Stand-in for the kitchen-scale SDK's Bluetooth options (com.peng.ppscale), served by no registry: the app only passes it on. */
public class BleOptions {
}
