package cn.icomon.icdevicemanager.model.device;

/** Stand-in for the tape-ruler SDK's scan result (cn.icomon.icdevicemanager), served by no registry. */
public class ICScanDeviceInfo {
    private final String macAddr;
    private final String name;

    public ICScanDeviceInfo(String macAddr, String name) {
        this.macAddr = macAddr;
        this.name = name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getName() {
        return name;
    }
}
