package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.Logout / getAdvancePayMoney (no field is read).
 */
public class PayStatueBean {
}
