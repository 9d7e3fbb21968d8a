/*
 * Checks a status code: the int form accepts 0 and 200, and the String form accepts only "0".
 */
package com.elsatro.merchant.httpretrofit;

public class SuccessUtils {

    public static boolean isSuccess(int code) {
        return code == 0 || 200 == code;
    }

    public static boolean isSuccess(String code) {
        return "0".equals(code);
    }
}
