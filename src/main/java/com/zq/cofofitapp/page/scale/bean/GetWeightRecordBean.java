/*
 * Reply for the kitchen-scale record list. WeightModel forwards it only when code is 200, and data
 * holds one DataBean per record.
 */
package com.zq.cofofitapp.page.scale.bean;

import java.util.List;

public class GetWeightRecordBean {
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

    /**
     * One record. total is a double, while unitResult and recordTime stay as the server's strings
     * and are not parsed here.
     */
    public static class DataBean {
        private double total;
        private String unitResult;
        private String recordTime;

        public double getTotal() {
            return total;
        }

        public String getUnitResult() {
            return unitResult;
        }

        public String getRecordTime() {
            return recordTime;
        }
    }
}
