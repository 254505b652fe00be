/*
 * Response holder with an int code and a msg string, read only through getters.
 */
package com.zq.cofofitapp.page.choosedevice.bean;

public class ChooseDeviceResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
