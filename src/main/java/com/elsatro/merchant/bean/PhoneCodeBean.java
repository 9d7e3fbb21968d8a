/*
 * Holds a status code and message, each 0 or null until set from outside the class.
 */
package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.smsSend.
 */
public class PhoneCodeBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
