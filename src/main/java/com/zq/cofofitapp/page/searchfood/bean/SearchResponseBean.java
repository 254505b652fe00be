/*
 * Search reply used by WeightPresenter.getRiceInfo and handed whole to WeightView.getRice. Results
 * are at getData().getList(), one ListBean per entry.
 */
package com.zq.cofofitapp.page.searchfood.bean;

import java.util.List;

public class SearchResponseBean {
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

    /**
     * Wrapper holding the result list for one requested page.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One result: a numeric id, name, image URL and remark text, plus energy and three
         * nutrient values as doubles.
         */
        public static class ListBean {
            private int id;
            private String name;
            private String imgUrl;
            /**
             * This bean records no unit for energy or the three nutrient values, so label or
             * convert them where they are shown.
             */
            private double energy;
            private String remark;
            private double carbohydrate;
            private double protein;
            private double fat;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getEnergy() {
                return energy;
            }

            public String getRemark() {
                return remark;
            }

            public double getCarbohydrate() {
                return carbohydrate;
            }

            public double getProtein() {
                return protein;
            }

            public double getFat() {
                return fat;
            }
        }
    }
}
