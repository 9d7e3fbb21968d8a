/*
 * One title-and-text pair for a service agreement row, both Strings, null until assigned.
 */
package com.elsatro.merchant.bean;

/**
 * Row of ServiceAgreRVAdapter.
 */
public class ServieceAgreement {
    private String service;
    private String serviceTitle;

    public String getService() {
        return service;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }
}
