/*
 * Response to saving a ruler record: a status code and a message.
 */
package com.zq.cofofitapp.page.waist.bean;

public class SaveRulerRecordResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
