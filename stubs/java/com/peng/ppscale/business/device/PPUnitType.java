package com.peng.ppscale.business.device;

/** Stand-in for the kitchen-scale SDK's display units (com.peng.ppscale), served by no registry; the app maps types 4..7 to g, lb, oz, ml. */
public enum PPUnitType {
    PPUnitG(4),
    PPUnitLBOZ(5),
    PPUnitOZ(6),
    PPUnitMLWater(7);

    private final int type;

    PPUnitType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
