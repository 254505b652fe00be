package com.peng.ppscale.business.device;

/** Stand-in for the kitchen-scale SDK's display units (com.peng.ppscale), served by no registry: 4 grams, 5 pounds and ounces, 6 ounces, 7 millilitres of water, 8 of milk. */
public enum PPUnitType {
    PPUnitG(4),
    PPUnitLBOZ(5),
    PPUnitOZ(6),
    PPUnitMLWater(7),
    PPUnitMLMilk(8);

    private final int type;

    PPUnitType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
