/*
 * Read-only holder for a paged response: a status code, a message, and data holding a total energy
 * figure plus a page whose list entries each carry an id, a name, a duration in hours and an
 * energy value. Apart from the id, every value is kept as text.
 */
package com.zq.cofofitapp.page.home.bean;

import java.util.List;

public class DeviceResponseBean {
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
        /**
         * Kept as a string, so callers parse it before any arithmetic.
         */
        private String totalOutEnergy;
        private PageInfoBean pageInfo;

        public String getTotalOutEnergy() {
            return totalOutEnergy;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class PageInfoBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One list entry; id is the only numeric field.
             */
            public static class ListBean {
                private int id;
                private String durationHour;
                private String name;
                private String outEnergy;

                public int getId() {
                    return id;
                }

                public String getDurationHour() {
                    return durationHour;
                }

                public String getName() {
                    return name;
                }

                public String getOutEnergy() {
                    return outEnergy;
                }
            }
        }
    }
}
