package com.elsatro.merchant.bean;

/**
 * Response of RetrofitInterface.getShopLeaveWordDetails (no field is read).
 */
public class ShopLeaveWordDetailBean {
}
