package com.zq.cofofitapp.page.home.bean;

import java.util.List;

public class EnergyResponseBean {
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
        private String totalInEnergy;
        private PageInfoBean pageInfo;

        public String getTotalInEnergy() {
            return totalInEnergy;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class PageInfoBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private int id;
                private String recordTime;
                private String inEnergyTotal;
                private List<InRecordListBean> inRecordList;

                public int getId() {
                    return id;
                }

                public String getRecordTime() {
                    return recordTime;
                }

                public String getInEnergyTotal() {
                    return inEnergyTotal;
                }

                public List<InRecordListBean> getInRecordList() {
                    return inRecordList;
                }

                public static class InRecordListBean {
                    private FoodsBean foods;

                    public FoodsBean getFoods() {
                        return foods;
                    }

                    public static class FoodsBean {
                        private String imgUrl;

                        public String getImgUrl() {
                            return imgUrl;
                        }
                    }
                }
            }
        }
    }
}
