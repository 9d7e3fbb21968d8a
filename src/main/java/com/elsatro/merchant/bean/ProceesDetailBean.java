/*
 * Maps a paged cash-record response: status and msg, a Data page with a page count, and ListData
 * rows. One row type carries both the shop-prefixed fields and the usd- and usrStk-prefixed
 * fields, and nothing in the class marks which group a given row fills.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.shopAppTotalCashShop / shopAppTotalCashUser.
 */
public class ProceesDetailBean {
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int pages;
        private List<ListData> list;

        public int getPages() {
            return pages;
        }

        public List<ListData> getList() {
            return list;
        }
    }

    public static class ListData {
        /**
         * shopCashType and usrStkType are ints, so an unset one reads 0, the same as a real 0
         * code.
         */
        private int shopCashType;
        private int usrStkType;
        /**
         * Amounts here are Strings; parse them before arithmetic, e.g. new
         * BigDecimal(getShopTradeMoney()), which throws on null or non-numeric text.
         */
        private String shopEarningStock;
        private String shopTradeMoney;
        /**
         * tsCreateTime and usrStkCreateTime are separate time strings with no format fixed in
         * code, and either can be null.
         */
        private String tsCreateTime;
        private String usdInvestment;
        private String usdShopCost;
        private String usdShopStockScale;
        private String usdUserPhone;
        private String usrStkCreateTime;

        public int getShopCashType() {
            return shopCashType;
        }

        public int getUsrStkType() {
            return usrStkType;
        }

        public String getShopEarningStock() {
            return shopEarningStock;
        }

        public String getShopTradeMoney() {
            return shopTradeMoney;
        }

        public String getTsCreateTime() {
            return tsCreateTime;
        }

        public String getUsdInvestment() {
            return usdInvestment;
        }

        public String getUsdShopCost() {
            return usdShopCost;
        }

        public String getUsdShopStockScale() {
            return usdShopStockScale;
        }

        public String getUsdUserPhone() {
            return usdUserPhone;
        }

        public String getUsrStkCreateTime() {
            return usrStkCreateTime;
        }
    }
}
