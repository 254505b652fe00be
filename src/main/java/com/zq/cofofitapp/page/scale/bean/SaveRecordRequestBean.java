/*
 * Body for saving one scale reading. The caller builds it, and it passes unchanged through
 * WeightPresenter.postWeightRecord and WeightModel.saveWeightRecord. Fields keep their defaults
 * (0, 0.0, null) until set.
 */
package com.zq.cofofitapp.page.scale.bean;

public class SaveRecordRequestBean {
    private int userDeviceId;
    private double total;
    private String unit;
    private String recordTime;

    public void setUserDeviceId(int userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
