/*
 * Serves only as an outer name for Data and has no fields of its own. Data is a Serializable
 * record of one shop's details that a screen passes in an Intent extra. None of its fields has a
 * setter, so its values arrive already filled.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Local merchant holder class (GiveCount2Activity).
 */
public class SpendingMoneyBean {
    // extra "localmerchant"
    public static class Data implements Serializable {
        private String city;
        private String incomeValue;
        private String investment;
        private String logo;
        private String numberPeriods;
        private String phone;
        private String shopName;
        private String shopType;
        private String typeName;
        /**
         * The only numeric field: an unset scale reads as 0.0, while an unset String field reads
         * as null.
         */
        private double scale;

        public String getCity() {
            return city;
        }

        public String getIncomeValue() {
            return incomeValue;
        }

        public String getInvestment() {
            return investment;
        }

        public String getLogo() {
            return logo;
        }

        public String getNumberPeriods() {
            return numberPeriods;
        }

        public String getPhone() {
            return phone;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public String getTypeName() {
            return typeName;
        }

        public double getScale() {
            return scale;
        }
    }
}
