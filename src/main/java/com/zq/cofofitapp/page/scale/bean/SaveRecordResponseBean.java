/*
 * Reply to a saved weight record. Code 200 is success, and any other code sends msg to a toast.
 */
package com.zq.cofofitapp.page.scale.bean;

public class SaveRecordResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
