/*
 * Request body for saving one set of ruler measurements. Callers fill it and pass it to
 * WaistModel.saveRulerRecord, which sends it through the saverulerrecord service call. It has
 * plain getters and setters only; nothing here checks values or converts units.
 */
package com.zq.cofofitapp.page.waist.bean;

public class SaveRulerRecordRequestBean {

    /**
     * The sizes are primitive doubles, so any size a caller never sets holds 0.0 rather than null.
     */
    private double armSize;
    private double buttocksSize;
    private double chestSize;
    private double lowerLegSize;
    /**
     * Stored as given; no parsing or format check happens here.
     */
    private String recordTime;
    private double shoulderSize;
    private double thighSize;
    private double waistSize;
    /**
     * userDevId and unit are boxed Integers, so, unlike the sizes, they stay null until set.
     */
    private Integer userDevId;
    private Integer unit;

    public double getArmSize() {
        return armSize;
    }

    public void setArmSize(double armSize) {
        this.armSize = armSize;
    }

    public double getButtocksSize() {
        return buttocksSize;
    }

    public void setButtocksSize(double buttocksSize) {
        this.buttocksSize = buttocksSize;
    }

    public double getChestSize() {
        return chestSize;
    }

    public void setChestSize(double chestSize) {
        this.chestSize = chestSize;
    }

    public double getLowerLegSize() {
        return lowerLegSize;
    }

    public void setLowerLegSize(double lowerLegSize) {
        this.lowerLegSize = lowerLegSize;
    }

    public double getShoulderSize() {
        return shoulderSize;
    }

    public void setShoulderSize(double shoulderSize) {
        this.shoulderSize = shoulderSize;
    }

    public double getThighSize() {
        return thighSize;
    }

    public void setThighSize(double thighSize) {
        this.thighSize = thighSize;
    }

    public double getWaistSize() {
        return waistSize;
    }

    public void setWaistSize(double waistSize) {
        this.waistSize = waistSize;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public Integer getUserDevId() {
        return userDevId;
    }

    public void setUserDevId(Integer userDevId) {
        this.userDevId = userDevId;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }
}
