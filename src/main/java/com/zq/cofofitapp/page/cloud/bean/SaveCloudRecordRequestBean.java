/*
 * Carries the values of one record, which CloudModel.saveCloudRecord sends as the request body,
 * through getter and setter pairs with no checks or conversions.
 */
package com.zq.cofofitapp.page.cloud.bean;

/**
 * Every field except impedance is a boxed type and stays null until its setter runs, so a caller
 * can leave values unset. impedance is a primitive long and reads 0 when never set.
 */
public class SaveCloudRecordRequestBean {
    /**
     * Short fields hold -32768 to 32767 and Byte fields hold -128 to 127. Narrowing an int with a
     * cast wraps around, so (byte) 130 becomes -126.
     */
    private Short bfr;
    private Short bmc;
    private Double bmi;
    private Short bmr;
    private Short bpr;
    private Short bwr;
    private Integer id;
    private long impedance;
    private Byte phyAge;
    private Short sbw;
    private Byte score;
    private Short slm;
    private Short vfr;
    private Double weight;
    private Double weightB;

    /**
     * Returns the primitive, so unlike the other getters it never yields null.
     */
    public long getImpedance() {
        return impedance;
    }

    public void setImpedance(long impedance) {
        this.impedance = impedance;
    }

    public Short getBfr() {
        return bfr;
    }

    public void setBfr(Short bfr) {
        this.bfr = bfr;
    }

    public Short getBmc() {
        return bmc;
    }

    public void setBmc(Short bmc) {
        this.bmc = bmc;
    }

    public Double getBmi() {
        return bmi;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public Short getBmr() {
        return bmr;
    }

    public void setBmr(Short bmr) {
        this.bmr = bmr;
    }

    public Short getBpr() {
        return bpr;
    }

    public void setBpr(Short bpr) {
        this.bpr = bpr;
    }

    public Short getBwr() {
        return bwr;
    }

    public void setBwr(Short bwr) {
        this.bwr = bwr;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Byte getPhyAge() {
        return phyAge;
    }

    public void setPhyAge(Byte phyAge) {
        this.phyAge = phyAge;
    }

    public Short getSbw() {
        return sbw;
    }

    public void setSbw(Short sbw) {
        this.sbw = sbw;
    }

    public Byte getScore() {
        return score;
    }

    public void setScore(Byte score) {
        this.score = score;
    }

    public Short getSlm() {
        return slm;
    }

    public void setSlm(Short slm) {
        this.slm = slm;
    }

    public Short getVfr() {
        return vfr;
    }

    public void setVfr(Short vfr) {
        this.vfr = vfr;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getWeightB() {
        return weightB;
    }

    public void setWeightB(Double weightB) {
        this.weightB = weightB;
    }

}
