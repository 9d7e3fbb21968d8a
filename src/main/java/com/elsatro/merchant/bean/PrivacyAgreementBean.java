/*
 * Holds status, message and a list of PrivacyAgreement rows; getData returns the held list itself,
 * null when unset, so adapters need a null check.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.aboutUs (ProductIntroduceActivity, PrivacyAgreementActivity): its rows.
 */
public class PrivacyAgreementBean {
    private int status;
    private String msg;
    private List<PrivacyAgreement> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<PrivacyAgreement> getData() {
        return data;
    }
}
