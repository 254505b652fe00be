package com.zq.cofofitapp.page.personinfo.bean;

/**
 * Body of postinfo. Fields are boxed and start null, so Gson leaves unset ones out and a one-field
 * edit does not overwrite the others.
 */
public class PostInfoRequestBean {
    private String nickName;
    private String sex;
    private String birthday;
    private Integer height;
    private Double weight;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
