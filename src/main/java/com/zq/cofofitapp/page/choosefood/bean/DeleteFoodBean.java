/*
 * Response holder with an int code and a msg string, read only through getters.
 */
package com.zq.cofofitapp.page.choosefood.bean;

public class DeleteFoodBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
