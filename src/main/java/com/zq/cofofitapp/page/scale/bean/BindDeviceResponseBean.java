/*
 * Reply to the bind-device request. Code 200 means success, msg carries the server text, and data
 * is an int.
 */
package com.zq.cofofitapp.page.scale.bean;

public class BindDeviceResponseBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
