/*
 * Holds one page of a paged record list: data.pages is the page count and data.list holds the rows
 * of this page. Each ListData row is a flat record with amounts, ratios and counts as Strings and
 * five codes as ints. ListData.toString emits the row's own JSON with Gson, so List.toString over
 * two rows gives "[{...}, {...}]". That text is a valid JSON array, so the rows can be stored as
 * text and parsed back.
 */
package com.elsatro.merchant.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Response of RetrofitInterface.userdayrecord / getShopUserIncomeRecord.
 */
public class UserDay {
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
         * Page count for the whole list, not the size of this page; an unset value reads as 0.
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

    public static class ListData {
        /**
         * String fields keep the server's text as is, so they survive the toString round trip
         * unchanged. The five int fields whose names end in Type read as 0 when the reply leaves
         * them out.
         */
        private String employeeAccount;
        private String employeePhone;
        private String otherPobStock;
        private String remainLimitCopies;
        private String remainPobCopies;
        private String shopBuyCost;
        private String shopBuyerName;
        private String shopBuyStock;
        private String shopLimitActCopies;
        private String shopName;
        private String stockShopName;
        private String stockShopSendCost;
        private String stockShopSendStock;
        private String totalPobPart;
        private String usdInvestment;
        private String usdShopCost;
        private String usdShopStockScale;
        private String usdUserPhone;
        private String userHeadPic;
        private String userLimitShopCost;
        private String userLimitShopScale;
        private String userPobShopCost;
        private String userPobShopScale;
        private String userStockGiveScale;
        private String userStockGiveShopCost;
        /**
         * Kept as the text the server sent; nothing here parses it as a date.
         */
        private String usrStkCreateTime;
        /**
         * This is an int here but a String in SpendingDataBean.Data, so code that moves the value
         * between the two must convert it.
         */
        private int leaveStockType;
        private int shopBusinessType;
        private int shopBuyerBusinessType;
        private int stockShopBusinessType;
        private int usrStkType;

        public String getEmployeeAccount() {
            return employeeAccount;
        }

        public String getEmployeePhone() {
            return employeePhone;
        }

        public String getOtherPobStock() {
            return otherPobStock;
        }

        public String getRemainLimitCopies() {
            return remainLimitCopies;
        }

        public String getRemainPobCopies() {
            return remainPobCopies;
        }

        public String getShopBuyCost() {
            return shopBuyCost;
        }

        public String getShopBuyerName() {
            return shopBuyerName;
        }

        public String getShopBuyStock() {
            return shopBuyStock;
        }

        public String getShopLimitActCopies() {
            return shopLimitActCopies;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStockShopName() {
            return stockShopName;
        }

        public String getStockShopSendCost() {
            return stockShopSendCost;
        }

        public String getStockShopSendStock() {
            return stockShopSendStock;
        }

        public String getTotalPobPart() {
            return totalPobPart;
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

        public String getUserHeadPic() {
            return userHeadPic;
        }

        public String getUserLimitShopCost() {
            return userLimitShopCost;
        }

        public String getUserLimitShopScale() {
            return userLimitShopScale;
        }

        public String getUserPobShopCost() {
            return userPobShopCost;
        }

        public String getUserPobShopScale() {
            return userPobShopScale;
        }

        public String getUserStockGiveScale() {
            return userStockGiveScale;
        }

        public String getUserStockGiveShopCost() {
            return userStockGiveShopCost;
        }

        public String getUsrStkCreateTime() {
            return usrStkCreateTime;
        }

        public int getLeaveStockType() {
            return leaveStockType;
        }

        public int getShopBusinessType() {
            return shopBusinessType;
        }

        public int getShopBuyerBusinessType() {
            return shopBuyerBusinessType;
        }

        public int getStockShopBusinessType() {
            return stockShopBusinessType;
        }

        public int getUsrStkType() {
            return usrStkType;
        }

        // UserDayFragment caches getList().toString() and parses it back as JSON.
        @Override
        public String toString() {
            // A new Gson instance writes every field of this row under its own field name. Under
            // Gson's defaults, null Strings are left out and the int fields always appear, so a
            // row missing a value still parses back, with that field null. Renaming a field
            // changes the stored key, and text saved before the change then loses that value when
            // read back.
            return new Gson().toJson(this);
        }
    }
}
