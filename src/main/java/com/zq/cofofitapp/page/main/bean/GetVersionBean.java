package com.zq.cofofitapp.page.main.bean;

public class GetVersionBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int version;
        private String content;
        private int update;

        public int getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public int getUpdate() {
            return update;
        }
    }
}
