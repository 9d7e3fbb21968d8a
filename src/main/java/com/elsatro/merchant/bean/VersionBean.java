/*
 * Holds the version list reply: status and msg give the result, and data is the list of Version
 * rows, taken straight from the array with no wrapper object.
 */
package com.elsatro.merchant.bean;

import java.util.List;

/**
 * Response of RetrofitInterface.upgradeLogList (VersionActivity): its rows.
 */
public class VersionBean {
    private int status;
    private String msg;
    private List<Version> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Version> getData() {
        return data;
    }
}
