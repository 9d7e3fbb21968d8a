/*
 * Maps a paged shop-list response: status and msg, then a Data page with a page count and DataBean
 * rows, one per shop. Each row is Serializable and carries one writable flag, selected, beside its
 * read-only shop fields.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of RetrofitInterface.shoplistCommon / shopStockTrade (5 args).
 */
public class ShopInfomationBean {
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
        private List<DataBean> list;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getList() {
            return list;
        }
    }

    // one shop; selected = row selection in ListCouponAdapter
    public static class DataBean implements Serializable {
        /**
         * The before- and shopOut-prefixed amounts are Strings; parse them before comparing, since
         * in string order "10".compareTo("9") is negative.
         */
        private String beforeLeaveCost;
        private String beforeLeaveStock;
        private String shopAddress;
        private String shopCategoryName;
        private String shopCityName;
        private String shopCityNameReal;
        private String shopHeadPic;
        /**
         * A String id, so compare it with equals, not ==.
         */
        private String shopId;
        private String shopName;
        private String shopOutConsumeStock;
        private String shopOutCost;
        private String shopOutStock;
        /**
         * Both ints read 0 when unset.
         */
        private int sendOver;
        private int shopBusinessType;
        /**
         * Defaults to false and, not being transient, is serialized with the row, so a passed-on
         * copy keeps its selection; setSelected writes only this object, so clearing other rows'
         * flags is left to the caller.
         */
        private boolean selected;

        public String getBeforeLeaveCost() {
            return beforeLeaveCost;
        }

        public String getBeforeLeaveStock() {
            return beforeLeaveStock;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCategoryName() {
            return shopCategoryName;
        }

        public String getShopCityName() {
            return shopCityName;
        }

        public String getShopCityNameReal() {
            return shopCityNameReal;
        }

        public String getShopHeadPic() {
            return shopHeadPic;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopOutConsumeStock() {
            return shopOutConsumeStock;
        }

        public String getShopOutCost() {
            return shopOutCost;
        }

        public String getShopOutStock() {
            return shopOutStock;
        }

        public int getSendOver() {
            return sendOver;
        }

        public int getShopBusinessType() {
            return shopBusinessType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
