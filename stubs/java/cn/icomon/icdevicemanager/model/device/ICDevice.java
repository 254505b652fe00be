package cn.icomon.icdevicemanager.model.device;

/** Stand-in for the tape-ruler SDK's device handle (cn.icomon.icdevicemanager), served by no registry. */
public class ICDevice {
    private String macAddr;

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
