/*
 * Holds a status and a page of log rows. Data gives the page count and the list, and each DataList
 * row exposes nine String fields through getters only.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.yuFuKuanShiYongLog (advance-payment usage log).
 */
public class FuKuanShiYongLogBean {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * This counts the pages on the server, so a page-by-page loader can stop once it has
         * fetched that many. A missing value reads 0.
         */
        private int pages;
        private List<DataList> list;

        public int getPages() {
            return pages;
        }

        public List<DataList> getList() {
            return list;
        }
    }

    /**
     * This row is not Serializable, unlike the rows in AllUserBean and CashBean, so it cannot be
     * put into an Intent as a Serializable extra as it stands.
     */
    public static class DataList {
        /**
         * createTime is a String, so sorting or reformatting dates means parsing it first. The
         * cost and stock values are Strings as well.
         */
        private String createTime;
        private String payStkTradeCost;
        private String payStkTradeStock;
        private String shopName;
        private String shopOutConsumeStock;
        private String shopStkTradeCost;
        private String shopStkTradeStock;
        private String shopTypeName;
        private String userPhone;

        public String getCreateTime() {
            return createTime;
        }

        public String getPayStkTradeCost() {
            return payStkTradeCost;
        }

        public String getPayStkTradeStock() {
            return payStkTradeStock;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopOutConsumeStock() {
            return shopOutConsumeStock;
        }

        public String getShopStkTradeCost() {
            return shopStkTradeCost;
        }

        public String getShopStkTradeStock() {
            return shopStkTradeStock;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
