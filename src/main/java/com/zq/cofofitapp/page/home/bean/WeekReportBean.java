package com.zq.cofofitapp.page.home.bean;

public class WeekReportBean {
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
        private String startDate;
        private String endDate;
        private String fatResult;
        private double fatValue;
        private double weightValue;
        private double bmiValue;
        private double bmrValue;
        private int inDays;
        private double inEnergy;
        private double inCarbohydrate;
        private double inProtein;
        private double inFat;
        private int outDays;
        private double outEnergy;
        private String content;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFatResult() {
            return fatResult;
        }

        public double getFatValue() {
            return fatValue;
        }

        public double getWeightValue() {
            return weightValue;
        }

        public double getBmiValue() {
            return bmiValue;
        }

        public double getBmrValue() {
            return bmrValue;
        }

        public int getInDays() {
            return inDays;
        }

        public double getInEnergy() {
            return inEnergy;
        }

        public double getInCarbohydrate() {
            return inCarbohydrate;
        }

        public double getInProtein() {
            return inProtein;
        }

        public double getInFat() {
            return inFat;
        }

        public int getOutDays() {
            return outDays;
        }

        public double getOutEnergy() {
            return outEnergy;
        }

        public String getContent() {
            return content;
        }
    }
}
