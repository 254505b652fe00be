package com.zq.cofofitapp.page.management.bean;

import java.util.List;

public class GetAllManageBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String deviceName;
        private String deviceRemark;
        private String imgUrl;
        private String jumpCode;

        public int getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceRemark() {
            return deviceRemark;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpCode() {
            return jumpCode;
        }
    }
}
