/*
 * Maps one shop's detail response with no paging: a status and a single Data object. Data is flat,
 * with six int fields, thirty-one String fields and three lists of LicencePicList, each entry only
 * a picture path. Nothing in the class derives one field from another or checks fields against
 * each other. Every value is null or 0 until filled from outside, so screens reading it must
 * handle absent values.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.shopDetail.
 */
public class ShopInfoBean {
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
         * The six ints read 0 when never set, so any branch on them treats a missing value the
         * same as 0.
         */
        private int baoZhengJinShiFouCengBeiKouChu;
        private int exchangeSetType;
        private int shopBusinessType;
        private int shopIsInstallment;
        /**
         * A separate count: nothing ties it to shopRealPic.size(), so a count of 3 beside a list
         * of 2 paths is kept as given.
         */
        private int shopRealPicNum;
        private int shopUpEarnType;
        /**
         * Ratios and money amounts throughout Data are Strings; parse them before arithmetic, e.g.
         * new BigDecimal("0.15"), and expect an exception on null or non-numeric text.
         */
        private String deliveryRatio;
        /**
         * The exchange fields form two One/Two pairs of money and ratio beside the int
         * exchangeSetType; no code here links either pair to that type.
         */
        private String exchangeMoneyOne;
        private String exchangeMoneyTwo;
        private String exchangeRatioOne;
        private String exchangeRatioTwo;
        /**
         * The two income totals are independent strings; nothing here sums or compares them.
         */
        private String lastMonthShopSendIncomeTotal;
        private String resultShopAdvanceMoney;
        private String resultShopDepositMoney;
        private String shopAddress;
        private String shopCategoryName;
        private String shopCityNameReal;
        private String shopCompanyTel;
        private String shopIntroduce;
        private String shopLeaveCost;
        private String shopLeaveSendCost;
        private String shopLeaveStock;
        private String shopName;
        private String shopOutConsumeStock;
        private String shopOutCost;
        private String shopOutStock;
        private String shopPrimeCost;
        private String shopPrimeStock;
        private String shopSendCost;
        private String shopSendLeaveStock;
        private String shopSendStock;
        private String shopUpEarningsTime;
        /**
         * The smanage day and time fields are separate strings, with no format or ordering checked
         * here.
         */
        private String smanageBusinessBDay;
        private String smanageBusinessEDay;
        private String smanageBusinessTime;
        private String smanageSleepTime;
        private String yesterdayShopSendIncomeTotal;
        /**
         * The three lists share the LicencePicList entry type; each getter returns the stored list
         * itself, null when unset, so changes made through it show in later calls.
         */
        private List<LicencePicList> shopAppMasterPic;
        private List<LicencePicList> shopCaiBaoPic;
        private List<LicencePicList> shopRealPic;

        public int getBaoZhengJinShiFouCengBeiKouChu() {
            return baoZhengJinShiFouCengBeiKouChu;
        }

        public int getExchangeSetType() {
            return exchangeSetType;
        }

        public int getShopBusinessType() {
            return shopBusinessType;
        }

        public int getShopIsInstallment() {
            return shopIsInstallment;
        }

        public int getShopRealPicNum() {
            return shopRealPicNum;
        }

        public int getShopUpEarnType() {
            return shopUpEarnType;
        }

        public String getDeliveryRatio() {
            return deliveryRatio;
        }

        public String getExchangeMoneyOne() {
            return exchangeMoneyOne;
        }

        public String getExchangeMoneyTwo() {
            return exchangeMoneyTwo;
        }

        public String getExchangeRatioOne() {
            return exchangeRatioOne;
        }

        public String getExchangeRatioTwo() {
            return exchangeRatioTwo;
        }

        public String getLastMonthShopSendIncomeTotal() {
            return lastMonthShopSendIncomeTotal;
        }

        public String getResultShopAdvanceMoney() {
            return resultShopAdvanceMoney;
        }

        public String getResultShopDepositMoney() {
            return resultShopDepositMoney;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopCategoryName() {
            return shopCategoryName;
        }

        public String getShopCityNameReal() {
            return shopCityNameReal;
        }

        public String getShopCompanyTel() {
            return shopCompanyTel;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getShopLeaveCost() {
            return shopLeaveCost;
        }

        public String getShopLeaveSendCost() {
            return shopLeaveSendCost;
        }

        public String getShopLeaveStock() {
            return shopLeaveStock;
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

        public String getShopPrimeCost() {
            return shopPrimeCost;
        }

        public String getShopPrimeStock() {
            return shopPrimeStock;
        }

        public String getShopSendCost() {
            return shopSendCost;
        }

        public String getShopSendLeaveStock() {
            return shopSendLeaveStock;
        }

        public String getShopSendStock() {
            return shopSendStock;
        }

        public String getShopUpEarningsTime() {
            return shopUpEarningsTime;
        }

        public String getSmanageBusinessBDay() {
            return smanageBusinessBDay;
        }

        public String getSmanageBusinessEDay() {
            return smanageBusinessEDay;
        }

        public String getSmanageBusinessTime() {
            return smanageBusinessTime;
        }

        public String getSmanageSleepTime() {
            return smanageSleepTime;
        }

        public String getYesterdayShopSendIncomeTotal() {
            return yesterdayShopSendIncomeTotal;
        }

        public List<LicencePicList> getShopAppMasterPic() {
            return shopAppMasterPic;
        }

        public List<LicencePicList> getShopCaiBaoPic() {
            return shopCaiBaoPic;
        }

        public List<LicencePicList> getShopRealPic() {
            return shopRealPic;
        }
    }

    /**
     * Holds only a path string; an entry whose shopPicPath is null still counts toward its list's
     * size.
     */
    public static class LicencePicList {
        private String shopPicPath;

        public String getShopPicPath() {
            return shopPicPath;
        }
    }
}
