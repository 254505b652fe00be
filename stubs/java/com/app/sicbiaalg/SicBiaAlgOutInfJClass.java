package com.app.sicbiaalg;

/**
 * Stand-in for the body-composition algorithm's output (com.app.sicbiaalg), served by no registry.
 * Percentages and kilograms are ×100 (BFR, BWR, BPR, SLM as % of weight; BMC, SBW in kg), BMI ×100,
 * BMR in kcal, VFR a rating, PhyAge in years, SCORE out of 100. All are 0 unless ErrFlag is 0.
 */
public class SicBiaAlgOutInfJClass {
    int errFlag;
    double bmi;
    short bfr;
    short bwr;
    short bpr;
    short slm;
    short bmc;
    short bmr;
    short vfr;
    short sbw;
    byte phyAge;
    byte score;
    int bmi_l;
    int bfr_l;
    int slm_l;
    int vfr_l;
    int bodyType;

    /** 0 fine; 1 no input; 2/3 age above/below range; 4/5 height; 6/7 weight; 8/9 impedance; 11 sex neither 0 nor 1. */
    public int getErrFlag() {
        return errFlag;
    }

    public double getBMI() {
        return bmi;
    }

    public short getBFR() {
        return bfr;
    }

    public short getBWR() {
        return bwr;
    }

    public short getBPR() {
        return bpr;
    }

    public short getSLM() {
        return slm;
    }

    public short getBMC() {
        return bmc;
    }

    public short getBMR() {
        return bmr;
    }

    public short getVFR() {
        return vfr;
    }

    public short getSBW() {
        return sbw;
    }

    public byte getPhyAge() {
        return phyAge;
    }

    public byte getSCORE() {
        return score;
    }

    /** 4 low, 5 standard, 6 overweight, 7 obese. */
    public int getBmi_l() {
        return bmi_l;
    }

    /** 4 low, 5 standard, 6 high, 7 very high. */
    public int getBfr_l() {
        return bfr_l;
    }

    /** 4 low, 5 standard, 6 high. */
    public int getSlm_l() {
        return slm_l;
    }

    /** 5 standard, 6 alert, 7 high, 8 danger. */
    public int getVfr_l() {
        return vfr_l;
    }

    /** 1..9: fat level (low, standard, high) × 3 + muscle level (low, standard, high) + 1. */
    public int getBodyType() {
        return bodyType;
    }

    @Override
    public String toString() {
        return "SicBiaAlgOutInfJClass{errFlag=" + errFlag + ", bmi=" + bmi + ", bfr=" + bfr + ", bwr=" + bwr
                + ", bpr=" + bpr + ", slm=" + slm + ", bmc=" + bmc + ", bmr=" + bmr + ", vfr=" + vfr
                + ", sbw=" + sbw + ", phyAge=" + phyAge + ", score=" + score + ", bmi_l=" + bmi_l
                + ", bfr_l=" + bfr_l + ", slm_l=" + slm_l + ", vfr_l=" + vfr_l + ", bodyType=" + bodyType + "}";
    }
}
