package com.zq.cofofitapp.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Waits once for the Bluetooth adapter to come on, then unregisters itself and runs its action. A
 * screen that switches Bluetooth on registers one and calls unregister when it is destroyed.
 */
public class BluetoothOnReceiver extends BroadcastReceiver {
    private final Context context;
    private final Runnable action;
    private boolean registered;

    private BluetoothOnReceiver(Context context, Runnable action) {
        this.context = context;
        this.action = action;
    }

    public static BluetoothOnReceiver register(Context context, Runnable action) {
        BluetoothOnReceiver receiver = new BluetoothOnReceiver(context, action);
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        receiver.registered = true;
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
            unregister();
            action.run();
        }
    }

    /**
     * Stops waiting; does nothing once the adapter has come on.
     */
    public void unregister() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }
}
