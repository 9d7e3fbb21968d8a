package com.elsatro.merchant.utils;

import java.util.regex.Pattern;

/**
 * Input checks. The login checks (isPhone, isPassword, isAccountNumber, checkEmail) are silent:
 * the login screen just does not send. The withdrawal-password form checks (checkcompanyname,
 * checkcardNum, checklegalperson, is18ByteIdCardComplex) toast what is wrong, since that screen
 * shows nothing itself.
 */
public class VerificationUtil {
    /**
     * 11 digits starting with 1, with no country code, spaces or dashes.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6 to 20 characters, no spaces. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");
    /** SMS verification code: digits only, 4 to 6 of them (the server issues 6). */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Company name: 2 to 50 characters, not only spaces. */
    private static final Pattern COMPANY = Pattern.compile("^\\S.{0,48}\\S$");
    /** Bank (company) account number: 8 to 30 digits. */
    private static final Pattern CARD = Pattern.compile("^\\d{8,30}$");
    /** Legal person: 2 to 15 Chinese characters, "·" allowed inside (minority names). */
    private static final Pattern PERSON = Pattern.compile("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,13}[\\u4e00-\\u9fa5]$");
    /**
     * Checks shape only: area digits, birth year 1800–2099, month 01–12 and day 01–31. The check
     * character is verified separately.
     */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return matches(PHONE, phone);
    }

    public static boolean isPassword(String password) {
        return matches(PASSWORD, password);
    }

    /** The SMS code of the login form. */
    public static boolean isAccountNumber(String code) {
        return matches(SMS_CODE, code);
    }

    /** The shop identity of the login form is the shop's email. */
    public static boolean checkEmail(String email) {
        return matches(EMAIL, email);
    }

    public static boolean checkcompanyname(String name) {
        return check(matches(COMPANY, name), "请输入正确的企业名称");
    }

    public static boolean checkcardNum(String cardNum) {
        return check(matches(CARD, cardNum), "请输入正确的对公账号");
    }

    public static boolean checklegalperson(String name) {
        return check(matches(PERSON, name), "请输入正确的法人姓名");
    }

    /**
     * 18-character mainland ID: area, birth date, sequence and the ISO 7064 check character
     * (weighted sum of the first 17 digits mod 11 picks from "10X98765432").
     */
    public static boolean is18ByteIdCardComplex(String id) {
        boolean ok = matches(ID_CARD, id);
        if (ok) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The pattern guarantees 18 characters with the first 17 digits, so subtracting
                // '0' gives 0–9 and charAt(17) exists.
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            // Example: a sum of 200 gives 200 % 11 = 2, so the last character must be 'X'. A
            // lowercase x is accepted too.
            ok = Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
        }
        return check(ok, "请输入正确的身份证号");
    }

    private static boolean matches(Pattern pattern, String s) {
        // null never matches, so the toasting checks also show their message for null.
        return s != null && pattern.matcher(s).matches();
    }

    /**
     * Toasts only on failure and returns the result, so a caller can stop on false.
     */
    private static boolean check(boolean ok, String message) {
        if (!ok) {
            UIUtils.showToast(message);
        }
        return ok;
    }
}
