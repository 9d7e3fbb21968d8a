package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.userStockDesStart (no field is read).
 */
public class RateBean {
}
