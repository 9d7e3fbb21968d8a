package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.Logout / getAdvancePayMoney (GuaranteePaymentDialog reads status
 * and msg).
 */
public class PayStatueBean {
    /**
     * Only status and msg are bound. status reads 0 when absent and msg stays null.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
