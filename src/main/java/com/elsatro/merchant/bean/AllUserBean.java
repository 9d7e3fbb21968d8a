/*
 * Describes one page of a paged user list: a status code, the page count and per-user rows. Each
 * row is Serializable so a screen can pass it on in an Intent.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of RetrofitInterface.alluserrecord.
 */
public class AllUserBean {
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
         * This is the total number of pages on the server. For example, with pages = 4, a caller
         * that has loaded page 4 has reached the end. If the value is missing it reads 0.
         */
        private int pages;
        private List<ListData> list;

        public int getPages() {
            return pages;
        }

        public List<ListData> getList() {
            return list;
        }
    }

    // passed to UserPurcaseActivity as extra "userAll"
    public static class ListData implements Serializable {
        /**
         * Serializable requires every field to be serializable too. All fields here are Strings or
         * an int, and adding a field of a type that isn't serializable would make passing the row
         * as an extra fail.
         */
        private String shopBusinessType;
        private String shopBuyerBusinessType;
        private String shopBuyerName;
        private String usdTotalInvestment;
        private String usdTotalShopCost;
        private String usdTotalShopStockScale;
        private String usdUserPhone;
        private String userHeadPic;
        private String userId;
        /**
         * This is the only numeric field. The others, amounts and ratios included, are Strings
         * that need parsing before any calculation.
         */
        private int userStockType;

        public String getShopBusinessType() {
            return shopBusinessType;
        }

        public String getShopBuyerBusinessType() {
            return shopBuyerBusinessType;
        }

        public String getShopBuyerName() {
            return shopBuyerName;
        }

        public String getUsdTotalInvestment() {
            return usdTotalInvestment;
        }

        public String getUsdTotalShopCost() {
            return usdTotalShopCost;
        }

        public String getUsdTotalShopStockScale() {
            return usdTotalShopStockScale;
        }

        public String getUsdUserPhone() {
            return usdUserPhone;
        }

        public String getUserHeadPic() {
            return userHeadPic;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserStockType() {
            return userStockType;
        }
    }
}
