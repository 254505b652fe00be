package com.zq.cofofitapp.page.personinfo.bean;

public class UploadFeedPicResponseBean {
    private int code;
    private String msg;
    /**
     * URL of the uploaded picture.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
