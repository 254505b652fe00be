/*
 * Reports whether the device has a connected active network, read from the system
 * ConnectivityManager.
 */
package com.zq.cofofitapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    private static final boolean NETWORK_AVAILABLE = true;
    private static final boolean NETWORK_NONE = false;

    public static boolean getNetStatus(Context context) {
        // Starts as false, so a missing service and no active network both give false.
        boolean netState = NETWORK_NONE;
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn != null ? conn.getActiveNetworkInfo() : null;
        if (info != null && info.isConnected()) {
            netState = NETWORK_AVAILABLE;
        }
        return netState;
    }

}
