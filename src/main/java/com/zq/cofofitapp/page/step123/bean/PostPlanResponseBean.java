/*
 * Reply to the plan submission, carrying just a status code and message.
 */
package com.zq.cofofitapp.page.step123.bean;

public class PostPlanResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
