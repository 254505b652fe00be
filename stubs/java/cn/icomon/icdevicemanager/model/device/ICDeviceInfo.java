package cn.icomon.icdevicemanager.model.device;

/** Stand-in for the tape-ruler SDK's device information type (cn.icomon.icdevicemanager), served by no registry; the app only names the type. */
public class ICDeviceInfo {
}
