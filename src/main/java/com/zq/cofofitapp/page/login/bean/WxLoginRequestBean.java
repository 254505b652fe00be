package com.zq.cofofitapp.page.login.bean;

public class WxLoginRequestBean {
    private String city;
    private String imgUrl;
    private int sex;
    private String nickName;
    private String openId;

    public void setCity(String city) {
        this.city = city;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
