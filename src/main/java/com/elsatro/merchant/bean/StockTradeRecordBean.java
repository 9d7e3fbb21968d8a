/*
 * Holds a parsed reply with status, msg and a data object of two totals, leiJiBeiGouMaiGuQuan and
 * leiJiGouMaiGuQuan. Both are text with no setters, so a caller must parse them before any
 * arithmetic.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.gouMaiGuQuanTotalMoney.
 */
public class StockTradeRecordBean {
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
        private String leiJiBeiGouMaiGuQuan;
        private String leiJiGouMaiGuQuan;

        public String getLeiJiBeiGouMaiGuQuan() {
            return leiJiBeiGouMaiGuQuan;
        }

        public String getLeiJiGouMaiGuQuan() {
            return leiJiGouMaiGuQuan;
        }
    }
}
