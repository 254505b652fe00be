package cn.icomon.icdevicemanager.model.data;

/** Stand-in for the tape-ruler SDK's centre-of-weight data type (cn.icomon.icdevicemanager), served by no registry; the app only names the type. */
public class ICWeightCenterData {
}
