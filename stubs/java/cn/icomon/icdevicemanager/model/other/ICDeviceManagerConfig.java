package cn.icomon.icdevicemanager.model.other;

import android.content.Context;

/** Stand-in for the tape-ruler SDK's set-up options (cn.icomon.icdevicemanager), served by no registry. */
public class ICDeviceManagerConfig {
    public Context context;
}
