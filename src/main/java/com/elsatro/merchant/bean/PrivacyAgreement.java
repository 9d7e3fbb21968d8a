/*
 * One title-and-text pair: two Strings with no setters, null until assigned from outside.
 */
package com.elsatro.merchant.bean;

/**
 * Row of PrivacyAgreRVAdapter.
 */
public class PrivacyAgreement {
    private String privacy;
    private String privacyTitle;

    public String getPrivacy() {
        return privacy;
    }

    public String getPrivacyTitle() {
        return privacyTitle;
    }
}
