/*
 * Carries a status and a settings Data object with a nested VoBean. The outer class and both
 * nested classes implement Serializable, so the whole tree can be passed as an Intent extra. It is
 * also the type of Constant.exchangeBean.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Response of RetrofitInterface.exchangeSet; ScanFragment passes it as extra "data".
 */
public class ExchangeBean implements Serializable {
    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Every nested type must stay Serializable. If VoBean or any new field type were not
     * serializable, writing the extra would fail with NotSerializableException.
     */
    public static class Data implements Serializable {
        private String beforeLeaveStock;
        private String deliveryRatio;
        private String shopMinStock;
        private String shopOutConsumeStock;
        private String shopPrimeCost;
        /**
         * The two state flags are ints, so an unset flag reads 0. The remaining values are Strings
         * that need parsing before arithmetic.
         */
        private int exchangeState;
        private int takeOutState;
        private VoBean vo;

        public String getBeforeLeaveStock() {
            return beforeLeaveStock;
        }

        public String getDeliveryRatio() {
            return deliveryRatio;
        }

        public String getShopMinStock() {
            return shopMinStock;
        }

        public String getShopOutConsumeStock() {
            return shopOutConsumeStock;
        }

        public String getShopPrimeCost() {
            return shopPrimeCost;
        }

        public int getExchangeState() {
            return exchangeState;
        }

        public int getTakeOutState() {
            return takeOutState;
        }

        public VoBean getVo() {
            return vo;
        }

        /**
         * Holds two money and ratio pairs that are read through getters only. The vo field that
         * holds it is null when the parser never sets it.
         */
        public static class VoBean implements Serializable {
            private String exchangeMoneyOne;
            private String exchangeMoneyTwo;
            private String exchangeRatioOne;
            private String exchangeRatioTwo;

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
        }
    }
}
