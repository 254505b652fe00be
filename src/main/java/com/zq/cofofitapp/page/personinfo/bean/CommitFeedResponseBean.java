package com.zq.cofofitapp.page.personinfo.bean;

public class CommitFeedResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
