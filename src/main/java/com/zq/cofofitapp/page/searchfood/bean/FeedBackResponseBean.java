/*
 * Reply to a feedback submission, holding only the status code and server message.
 */
package com.zq.cofofitapp.page.searchfood.bean;

public class FeedBackResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
