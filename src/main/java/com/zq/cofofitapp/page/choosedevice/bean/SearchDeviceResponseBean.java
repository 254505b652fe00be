/*
 * Response whose data wraps a list of ListBean entries, each with an id, name, consumption, image
 * URL and remark. Reaching one entry takes getData().getList().get(i).
 */
package com.zq.cofofitapp.page.choosedevice.bean;

import java.util.List;

public class SearchDeviceResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Both data and the inner list default to null, so a response without them yields null at
     * either step.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            /**
             * consumption is the only double. Every field here is read-only, with getters and no
             * setters.
             */
            private double consumption;
            private String imgUrl;
            private String remark;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getConsumption() {
                return consumption;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
