/*
 * Holds a reply that carries only a status and a msg, for calls that return no data.
 */
package com.elsatro.merchant.httpretrofit;

/**
 * Response of RetrofitInterface.addMessage and updatePayPassword.
 */
public class CallBackBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
