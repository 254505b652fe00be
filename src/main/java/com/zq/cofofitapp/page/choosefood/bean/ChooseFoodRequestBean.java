/*
 * Holds the data of a food-choice request: a time value and a list of chosen food entries, each
 * with an id, an amount, a picture URL, a name and an energy value. ChooseFoodModel.foodchoose
 * hands an instance as given to the service's foodChoose call.
 */
package com.zq.cofofitapp.page.choosefood.bean;

import java.util.List;

public class ChooseFoodRequestBean {

    /**
     * Stored as a long with no unit set here; it stays 0 until setInEnergyTime is called.
     */
    private long inEnergyTime;

    public long getInEnergyTime() {
        return inEnergyTime;
    }

    public void setInEnergyTime(long inEnergyTime) {
        this.inEnergyTime = inEnergyTime;
    }

    /**
     * Null until setInEnergyList is called; the setter keeps the list it is given rather than a
     * copy.
     */
    private List<EnergyListBean> inEnergyList;

    public List<EnergyListBean> getInEnergyList() {
        return inEnergyList;
    }

    public void setInEnergyList(List<EnergyListBean> inEnergyList) {
        this.inEnergyList = inEnergyList;
    }

    @Override
    public String toString() {
        // Prints only the list, so inEnergyTime does not show up in logs.
        return "ChooseFoodRequestBean{" +
                "inEnergyList=" + inEnergyList +
                '}';
    }

    /**
     * Entry for one chosen food; heft is an int while energy is a double, so amounts are whole
     * numbers but energy can have a fraction.
     */
    public static class EnergyListBean {

        private int foodsId;
        private int heft;
        private String picurl;
        private String name;
        private double energy;

        public double getEnergy() {
            return energy;
        }

        public void setEnergy(double energy) {
            this.energy = energy;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getFoodsId() {
            return foodsId;
        }

        public void setFoodsId(int foodsId) {
            this.foodsId = foodsId;
        }

        public int getHeft() {
            return heft;
        }

        public void setHeft(int heft) {
            this.heft = heft;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
        @Override
        public String toString() {
            return "EnergyListBean{" +
                    "foodsId=" + foodsId +
                    ", heft=" + heft +
                    ", picurl='" + picurl + '\'' +
                    ", name='" + name + '\'' +
                    ", energy=" + energy +
                    '}';
        }
    }
}
