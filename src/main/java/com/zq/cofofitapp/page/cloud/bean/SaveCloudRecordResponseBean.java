/*
 * Status code and message returned after saving a weighing record.
 */
package com.zq.cofofitapp.page.cloud.bean;

public class SaveCloudRecordResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
