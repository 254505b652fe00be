/*
 * Keyword-suggestion reply. Names sit two levels down and are read as
 * getData().getList().get(i).getName(), alongside the usual code and msg.
 */
package com.zq.cofofitapp.page.searchfood.bean;

import java.util.List;

public class SearchKeywordResponseBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One list entry, holding just a name string.
         */
        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
