/*
 * Response holding one food's analysis under data: an image URL, a name and 24 double values,
 * starting with energy, fat, protein and carbohydrate and followed by the other named nutrients.
 * Every field is read only through getters; nothing in the class sets a value.
 */
package com.zq.cofofitapp.page.choosefood.bean;

public class GetFoodAnalysisBean {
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
     * Null until filled, so callers reading a reply that may lack data must check for null before
     * going further.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Each double defaults to 0.0. A value missing from the data therefore reads the same as a
     * real zero, and no getter can tell the two apart.
     */
    public static class DataBean {
        /**
         * imgUrl and name are the only object fields in the nested class and default to null.
         */
        private String imgUrl;
        private String name;
        private double energy;
        private double fat;
        private double protein;
        private double carbohydrate;
        private double dietaryFiber;
        private double calcium;
        private double magnesium;
        private double iron;
        private double manganese;
        private double zinc;
        private double cholesterol;
        private double carotene;
        private double phosphorus;
        private double sodium;
        private double thiamine;
        private double riboflavin;
        private double nicotinicAcid;
        private double vc;
        private double ve;
        private double va;
        private double copper;
        private double potassium;
        private double retinolEquivalent;
        private double selenium;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public double getEnergy() {
            return energy;
        }

        public double getFat() {
            return fat;
        }

        public double getProtein() {
            return protein;
        }

        public double getCarbohydrate() {
            return carbohydrate;
        }

        public double getDietaryFiber() {
            return dietaryFiber;
        }

        public double getCalcium() {
            return calcium;
        }

        public double getMagnesium() {
            return magnesium;
        }

        public double getIron() {
            return iron;
        }

        public double getManganese() {
            return manganese;
        }

        public double getZinc() {
            return zinc;
        }

        public double getCholesterol() {
            return cholesterol;
        }

        public double getCarotene() {
            return carotene;
        }

        public double getPhosphorus() {
            return phosphorus;
        }

        public double getSodium() {
            return sodium;
        }

        public double getThiamine() {
            return thiamine;
        }

        public double getRiboflavin() {
            return riboflavin;
        }

        public double getNicotinicAcid() {
            return nicotinicAcid;
        }

        public double getVc() {
            return vc;
        }

        public double getVe() {
            return ve;
        }

        public double getVa() {
            return va;
        }

        public double getCopper() {
            return copper;
        }

        public double getPotassium() {
            return potassium;
        }

        public double getRetinolEquivalent() {
            return retinolEquivalent;
        }

        public double getSelenium() {
            return selenium;
        }
    }
}
