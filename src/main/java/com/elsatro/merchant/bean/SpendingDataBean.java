/*
 * Carries the reply of a stock trade or spend step: status and msg give the result, and data holds
 * one trade record. Data is Serializable while the outer class is not, so screens pass getData()
 * on its own through Bundles and Intent extras. GuaranteePaymentDialog does both: it reads a
 * record as spendShopBean and forwards the reply's record as payFinishBean. No field has a setter,
 * so no value can change after parsing.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Response of RetrofitInterface.shopStockTrade (10 args) / shopStockTradeShopBuyshop /
 * userStockDesspendingMoney / userStockDesSure / userStockDesStockGiveSure.
 */
public class SpendingDataBean {
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * GuaranteePaymentDialog reads this only after SuccessUtils reports a success status.
     */
    public Data getData() {
        return data;
    }

    // travels between the give/pay screens ("spenddata", "premerchant", "payFinishBean")
    public static class Data implements Serializable {
        /**
         * Every field is a String, including amounts, ratios and type codes, so values pass to the
         * next request or screen exactly as received; a caller that needs a number must parse the
         * text and handle null or bad input itself.
         */
        private String beforeLeaveCost;
        private String beforeLeaveStock;
        private String employeeId;
        private String exchangeMoney;
        /**
         * GuaranteePaymentDialog forwards this unchanged as leaveStockType; it is text here, while
         * UserDay.ListData holds a field of the same name as an int.
         */
        private String leaveStockType;
        private String oughtSendCost;
        private String oughtSendStock;
        private String shopAddress;
        private String shopBusinessType;
        /**
         * GuaranteePaymentDialog sends this one amount both to the advance-money check and as
         * shopBuyCost in the payment body, so the checked amount and the paid amount match.
         */
        private String shopBuyCost;
        private String shopBuyerBusinessType;
        private String shopBuyerCategoryName;
        private String shopBuyerCityNameReal;
        private String shopBuyerHeadPic;
        private String shopBuyerName;
        private String shopBuyStock;
        private String shopCategoryName;
        private String shopCityNameReal;
        private String shopHeadPic;
        private String shopId;
        private String shopName;
        private String shopOutConsumeStock;
        /**
         * GuaranteePaymentDialog uses this id as the buying shop when its arguments carry no
         * shopId.
         */
        private String spendShopId;
        /**
         * GuaranteePaymentDialog hands this id on as orderNum; the other usd* fields go back out
         * unchanged in its payment body under their own names.
         */
        private String usdId;
        private String usdInvestment;
        private String usdShopCost;
        private String usdShopStockScale;
        private String usdType;
        private String usdUserPhone;
        private String userId;
        private String userStockGiveScale;
        private String userStockGiveShopCost;

        public String getBeforeLeaveCost() {
            return beforeLeaveCost;
        }

        public String getBeforeLeaveStock() {
            return beforeLeaveStock;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getExchangeMoney() {
            return exchangeMoney;
        }

        public String getLeaveStockType() {
            return leaveStockType;
        }

        public String getOughtSendCost() {
            return oughtSendCost;
        }

        public String getOughtSendStock() {
            return oughtSendStock;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopBusinessType() {
            return shopBusinessType;
        }

        public String getShopBuyCost() {
            return shopBuyCost;
        }

        public String getShopBuyerBusinessType() {
            return shopBuyerBusinessType;
        }

        public String getShopBuyerCategoryName() {
            return shopBuyerCategoryName;
        }

        public String getShopBuyerCityNameReal() {
            return shopBuyerCityNameReal;
        }

        public String getShopBuyerHeadPic() {
            return shopBuyerHeadPic;
        }

        public String getShopBuyerName() {
            return shopBuyerName;
        }

        public String getShopBuyStock() {
            return shopBuyStock;
        }

        public String getShopCategoryName() {
            return shopCategoryName;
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

        public String getSpendShopId() {
            return spendShopId;
        }

        public String getUsdId() {
            return usdId;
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

        public String getUsdType() {
            return usdType;
        }

        public String getUsdUserPhone() {
            return usdUserPhone;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserStockGiveScale() {
            return userStockGiveScale;
        }

        public String getUserStockGiveShopCost() {
            return userStockGiveShopCost;
        }
    }
}
