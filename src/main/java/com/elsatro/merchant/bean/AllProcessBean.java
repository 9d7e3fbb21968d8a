/*
 * Holds a status code and one Data object of shop totals, and all of it is read through getters
 * only.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.allProcessed (shop totals).
 */
public class AllProcessBean {
    /**
     * This is a plain int, so it reads as 0 if the parser never sets it.
     */
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Every total in Data is a String, kept as the server formats it. Parse a total, for example
     * with new BigDecimal("12.50"), before doing arithmetic, because a blank or non-numeric value
     * throws NumberFormatException.
     */
    public static class Data {
        private String resultShopDepositMoney;
        private String resultShopTotalAdvUpCash;
        private String resultShopTotalDrawMoney;
        private String resultShopTotalIncome;
        private String resultShopTotalIncomeScale;
        private String resultShopTotalIncomeValue;
        private String resultShopTotalPay;

        public String getResultShopDepositMoney() {
            return resultShopDepositMoney;
        }

        public String getResultShopTotalAdvUpCash() {
            return resultShopTotalAdvUpCash;
        }

        public String getResultShopTotalDrawMoney() {
            return resultShopTotalDrawMoney;
        }

        public String getResultShopTotalIncome() {
            return resultShopTotalIncome;
        }

        public String getResultShopTotalIncomeScale() {
            return resultShopTotalIncomeScale;
        }

        public String getResultShopTotalIncomeValue() {
            return resultShopTotalIncomeValue;
        }

        public String getResultShopTotalPay() {
            return resultShopTotalPay;
        }
    }
}
