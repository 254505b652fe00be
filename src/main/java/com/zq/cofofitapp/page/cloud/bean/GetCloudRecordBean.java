/*
 * Read-only holder for the weighing-record list response: a status code, a message and the
 * records, each a flat set of measurements with getters only.
 */
package com.zq.cofofitapp.page.cloud.bean;

import java.util.List;

public class GetCloudRecordBean {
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
     * CloudDataDetailActivity reads item 0 as the newest record and item 1 as the one before it.
     */
    public static class DataBean {
        private double weight;
        /**
         * bmi, slm, bfr, bwr, bpr, bmc and sbw are in hundredths: the detail screen divides each
         * by 100 before showing it.
         */
        private double bmi;
        private double slm;
        private double bfr;
        private double bwr;
        private double bpr;
        private double bmc;
        private double sbw;
        private int bmr;
        private int phyAge;
        private int score;
        /**
         * Narrowed to int before it goes to the body-composition algorithm.
         */
        private long impedance;
        /**
         * Passed to DataUtil.Changeformat for display on the detail screen.
         */
        private String measureTime;

        public double getWeight() {
            return weight;
        }

        public double getBmi() {
            return bmi;
        }

        public double getSlm() {
            return slm;
        }

        public double getBfr() {
            return bfr;
        }

        public double getBwr() {
            return bwr;
        }

        public double getBpr() {
            return bpr;
        }

        public double getBmc() {
            return bmc;
        }

        public double getSbw() {
            return sbw;
        }

        public int getBmr() {
            return bmr;
        }

        public int getPhyAge() {
            return phyAge;
        }

        public int getScore() {
            return score;
        }

        public long getImpedance() {
            return impedance;
        }

        public String getMeasureTime() {
            return measureTime;
        }
    }
}
