package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Bank card holder class.
 */
public class CardBean {
    // bank card, extra "card"
    public static class ListData implements Serializable {
        /**
         * Both fields must stay Serializable for the "card" extra.
         */
        private String bankName;
        private String no;

        public String getBankName() {
            return bankName;
        }

        public String getNo() {
            return no;
        }
    }
}
