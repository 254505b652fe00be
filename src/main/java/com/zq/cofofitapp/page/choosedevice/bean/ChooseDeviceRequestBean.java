/*
 * Request body with sportId, recordTime and duration. It has setters only, so values are written
 * here and never read back through this class.
 */
package com.zq.cofofitapp.page.choosedevice.bean;

public class ChooseDeviceRequestBean {
    private int sportId;
    private long recordTime;
    private int duration;

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
