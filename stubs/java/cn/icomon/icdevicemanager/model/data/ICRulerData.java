package cn.icomon.icdevicemanager.model.data;

import cn.icomon.icdevicemanager.model.other.ICConstant;

/** Stand-in for the tape-ruler SDK's ruler reading (cn.icomon.icdevicemanager), served by no registry: the distance in cm and inch and the unit shown. */
public class ICRulerData {
    private final ICConstant.ICRulerUnit unit;
    private final double distance_cm;
    private final double distance_in;
    private final boolean stabilized;

    public ICRulerData(ICConstant.ICRulerUnit unit, double distance_cm, double distance_in, boolean stabilized) {
        this.unit = unit;
        this.distance_cm = distance_cm;
        this.distance_in = distance_in;
        this.stabilized = stabilized;
    }

    public ICConstant.ICRulerUnit getUnit() {
        return unit;
    }

    public boolean isStabilized() {
        return stabilized;
    }

    public double getDistance_cm() {
        return distance_cm;
    }

    public double getDistance_in() {
        return distance_in;
    }
}
