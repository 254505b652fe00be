package com.zq.cofofitapp.page.login.bean;

public class WxLoginResponseBean {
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
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private int infoStatus;

            public int getInfoStatus() {
                return infoStatus;
            }
        }
    }
}
