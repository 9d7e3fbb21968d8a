package com.elsatro.merchant.bean;

import java.io.Serializable;

/**
 * Withdrawal-password reset form, passed between screens as extra "changePassBean";
 * code is set after the SMS check.
 */
public class ChangePassBean implements Serializable {
    /**
     * The fields are plain strings, so the whole form survives being passed as a Serializable
     * extra.
     */
    private String companyname;
    private String cardNum;
    private String legalperson;
    private String cardLegalperson;
    private String phone;
    /**
     * code is not a constructor argument and stays null until setCode is called.
     */
    private String code;

    public ChangePassBean(String companyname, String cardNum, String legalperson, String cardLegalperson, String phone) {
        this.companyname = companyname;
        this.cardNum = cardNum;
        this.legalperson = legalperson;
        this.cardLegalperson = cardLegalperson;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
