package com.peng.ppscale.business.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.peng.ppscale.business.ble.listener.PPBleStateInterface;
import com.peng.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.peng.ppscale.business.device.PPUnitType;
import com.peng.ppscale.business.state.PPBleWorkState;
import com.peng.ppscale.vo.PPDeviceModel;

/**
 * Stand-in for the kitchen-scale SDK's PPScale (com.peng.ppscale), served by no registry. It plays one scale
 * named "Kitchen Scale": a search finds it and connects to it; readings come from {@link #feedWeight}.
 * Every callback runs on the main thread.
 */
public class PPScale {
    private static final PPDeviceModel SCALE = new PPDeviceModel("CF:E8:00:00:00:01", "Kitchen Scale");
    // the instance that holds the scale's connection
    private static PPScale connected;
    // false while the scale is switched off or out of reach
    private static boolean inReach = true;

    private final ProtocalFilterImpl protocalFilter;
    private final PPBleStateInterface bleStateInterface;
    private boolean connecting;
    // set by disConnect: this instance searches and connects no more
    private boolean closed;

    private PPScale(Builder builder) {
        protocalFilter = builder.protocalFilter;
        bleStateInterface = builder.bleStateInterface;
    }

    public static boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    /** Finds the scale, reports it with the Searching state and connects to it unless the app already did. */
    public void startSearchBluetoothScaleWithMacAddressList() {
        post(() -> {
            if (closed || !inReach) {
                return;
            }
            reportWorkState(PPBleWorkState.PPBleWorkStateSearching);
            connectAddress(SCALE.getDeviceMac());
        });
    }

    /** Connects to the scale: Connecting, Connected, then the device info. A repeat call while connecting or connected, or after disConnect, is ignored. */
    public void connectAddress(String mac) {
        if (closed || connecting || !inReach || !SCALE.getDeviceMac().equals(mac)) {
            return;
        }
        connecting = true;
        post(() -> {
            if (!connecting) {
                return;
            }
            reportWorkState(PPBleWorkState.PPBleWorkStateConnecting);
            post(() -> {
                if (!connecting) {
                    return;
                }
                connected = this;
                reportWorkState(PPBleWorkState.PPBleWorkStateConnected);
                post(() -> {
                    if (connected == this && protocalFilter != null) {
                        protocalFilter.onDeviceInfoRead(SCALE);
                    }
                });
            });
        });
    }

    /** Ends this instance's session; reports Disconnected if it was connecting or connected. */
    public void disConnect() {
        closed = true;
        if (!connecting) {
            return;
        }
        connecting = false;
        if (connected == this) {
            connected = null;
        }
        post(() -> reportWorkState(PPBleWorkState.PPBleWorkStateDisconnected));
    }

    /**
     * A reading of the scale, in grams, shown in {@code unit}; {@code locked} when the weight is stable.
     * It reaches the connected PPScale's protocol filter on the main thread; with no connection it is lost.
     */
    public static void feedWeight(double grams, PPUnitType unit, boolean locked) {
        post(() -> {
            if (connected != null && connected.protocalFilter != null) {
                connected.protocalFilter.onWeight(SCALE, grams, unit, locked);
            }
        });
    }

    /** The scale comes into reach, or goes out of it (switched off, carried away): then its connection drops and searches miss it. */
    public static void feedInReach(boolean reach) {
        inReach = reach;
        if (!reach && connected != null) {
            connected.disConnect();
        }
    }

    private void reportWorkState(PPBleWorkState state) {
        if (bleStateInterface != null) {
            bleStateInterface.monitorBluetoothWorkState(state, SCALE);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private ProtocalFilterImpl protocalFilter;
        private PPBleStateInterface bleStateInterface;

        public Builder(Context context) {
        }

        public Builder setProtocalFilterImpl(ProtocalFilterImpl protocalFilter) {
            this.protocalFilter = protocalFilter;
            return this;
        }

        public Builder setBleOptions(BleOptions bleOptions) {
            return this;
        }

        public Builder setBleStateInterface(PPBleStateInterface bleStateInterface) {
            this.bleStateInterface = bleStateInterface;
            return this;
        }

        public PPScale build() {
            return new PPScale(this);
        }
    }
}
