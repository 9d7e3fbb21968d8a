/*
 * Has no setters, so a row is fixed once built; the constructor stores its four arguments exactly
 * as given, with no null check or formatting, so money must already be display text.
 */
package com.elsatro.merchant.bean;

/**
 * Row of AllProcessAdpter: icon, label, formatted amount, detail text.
 */
public class ProceesBean {
    private int drawableid;
    private String function;
    private String money;
    private String detail;

    public ProceesBean(int drawableid, String function, String money, String detail) {
        this.drawableid = drawableid;
        this.function = function;
        this.money = money;
        this.detail = detail;
    }

    public int getDrawableid() {
        return drawableid;
    }

    public String getFunction() {
        return function;
    }

    public String getMoney() {
        return money;
    }

    public String getDetail() {
        return detail;
    }
}
