package com.zq.cofofitapp.page.login.bean;

public class MsmResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
