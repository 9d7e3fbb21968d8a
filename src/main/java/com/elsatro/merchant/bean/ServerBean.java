/*
 * Reads one agreement text from data; getData() is null until set, so check it before calling
 * getAgreementContent().
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.agreementkey.
 */
public class ServerBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String agreementContent;

        public String getAgreementContent() {
            return agreementContent;
        }
    }
}
