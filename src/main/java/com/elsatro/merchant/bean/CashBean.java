/*
 * Wraps a withdrawal record type with three String fields that are only read. The record is
 * Serializable so it can travel in an Intent.
 */
package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Withdrawal record holder class.
 */
public class CashBean {
    // withdrawal record, extra "bean"
    public static class Data implements Serializable {
        /**
         * The amounts and the time stay Strings and are shown as received.
         */
        private String money;
        private String serviceMoney;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getServiceMoney() {
            return serviceMoney;
        }

        public String getTime() {
            return time;
        }
    }
}
