/*
 * Exercises the phone, password, account-number and email validators, each with one accepted value
 * followed by three rejected near misses.
 */
package com.elsatro.merchant.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login form's checks: the login screen sends nothing unless all four pass. */
public class VerificationUtilTest {

    @Test
    public void loginFieldsAreChecked() {
        assertTrue(VerificationUtil.isPhone("13800000001"));
        // Ten digits, one short of the accepted eleven-digit number.
        assertFalse(VerificationUtil.isPhone("1380000000"));
        // Eleven digits but starting with 2, so the first digit is checked and not only the
        // length.
        assertFalse(VerificationUtil.isPhone("23800000001"));
        // A leading space makes it fail, so the check does not trim its input.
        assertFalse(VerificationUtil.isPhone(" 13800000001"));

        assertTrue(VerificationUtil.isPassword("abc123"));
        assertFalse(VerificationUtil.isPassword("abc12"));
        assertFalse(VerificationUtil.isPassword("abc 12345"));
        // Twenty-one characters fail where six pass, so there is an upper length limit too.
        assertFalse(VerificationUtil.isPassword("abcdefghij0123456789x"));

        assertTrue(VerificationUtil.isAccountNumber("017418"));
        assertFalse(VerificationUtil.isAccountNumber("12a456"));
        // Seven digits fail where six pass.
        assertFalse(VerificationUtil.isAccountNumber("1234567"));
        assertFalse(VerificationUtil.isAccountNumber(""));

        assertTrue(VerificationUtil.checkEmail("shop01@elsatro.com"));
        assertFalse(VerificationUtil.checkEmail("shop01"));
        assertFalse(VerificationUtil.checkEmail("shop01@elsatro"));
        // Null gives false instead of throwing.
        assertFalse(VerificationUtil.checkEmail(null));
    }
}
