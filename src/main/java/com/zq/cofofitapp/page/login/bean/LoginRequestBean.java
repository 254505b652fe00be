package com.zq.cofofitapp.page.login.bean;

public class LoginRequestBean {
    private String phoneNo;
    private String smsCode;
    private String sign;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
