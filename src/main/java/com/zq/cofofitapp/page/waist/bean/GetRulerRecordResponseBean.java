/*
 * Response body for the ruler-record list: a status code, a message and the records as data. Each
 * DataBean is one set of girth measurements (shoulder, arm, chest, waist, buttocks, thigh, lower
 * leg) with its record time and unit, readable only through getters.
 */
package com.zq.cofofitapp.page.waist.bean;

import java.io.Serializable;
import java.util.List;

public class GetRulerRecordResponseBean {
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
     * Serializable, so a whole record can be put in an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        /**
         * The id WaistRecordActivity sends back to delete this record.
         */
        private int id;
        private double shoulderSize;
        private double armSize;
        private double chestSize;
        private double waistSize;
        private double buttocksSize;
        private double thighSize;
        private double lowerLegSize;
        private String recordTime;
        /**
         * Unit of all the sizes in this record, kept per record as text.
         */
        private String rulerUnit;

        public int getId() {
            return id;
        }

        public double getShoulderSize() {
            return shoulderSize;
        }

        public double getArmSize() {
            return armSize;
        }

        public double getChestSize() {
            return chestSize;
        }

        public double getWaistSize() {
            return waistSize;
        }

        public double getButtocksSize() {
            return buttocksSize;
        }

        public double getThighSize() {
            return thighSize;
        }

        public double getLowerLegSize() {
            return lowerLegSize;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getRulerUnit() {
            return rulerUnit;
        }
    }
}
