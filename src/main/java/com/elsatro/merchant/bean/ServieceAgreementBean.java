/*
 * Holds status, message and the list of ServieceAgreement rows; getData hands back the held list
 * itself, or null when none was set.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.serviceAgreement (ServiceAgreementActivity): its rows.
 */
public class ServieceAgreementBean {
    private int status;
    private String msg;
    private List<ServieceAgreement> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ServieceAgreement> getData() {
        return data;
    }
}
