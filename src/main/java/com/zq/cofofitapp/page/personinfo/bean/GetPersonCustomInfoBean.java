package com.zq.cofofitapp.page.personinfo.bean;

public class GetPersonCustomInfoBean {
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
        private UserInfoBean userInfo;
        private UserTargetBean userTarget;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public UserTargetBean getUserTarget() {
            return userTarget;
        }

        public static class UserInfoBean {
            private String birthday;
            private String sex;
            private int height;
            private double weight;
            private String nickName;
            private String mobile;
            private String imgUrl;

            public String getBirthday() {
                return birthday;
            }

            public String getSex() {
                return sex;
            }

            public int getHeight() {
                return height;
            }

            public double getWeight() {
                return weight;
            }

            public String getNickName() {
                return nickName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class UserTargetBean {
            private String target;
            private String targetEn;
            private double weight;

            public String getTarget() {
                return target;
            }

            public String getTargetEn() {
                return targetEn;
            }

            public double getWeight() {
                return weight;
            }
        }
    }
}
