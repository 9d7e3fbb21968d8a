package com.elsatro.merchant.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as text, in the form of the date picker's entries ("2018", "01", "01").
 */
public class TimeUtil {

    private static String now(String pattern) {
        // A new SimpleDateFormat per call, since instances are not thread-safe. The device's
        // default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** yyyy-MM-dd */
    public static String getTimeYMD() {
        return now("yyyy-MM-dd");
    }

    /** four-digit year */
    public static String getTimeYear() {
        return now("yyyy");
    }

    /** month "01".."12" */
    public static String getTimeMonth() {
        return now("MM");
    }

    /** day of month "01".."31" */
    public static String getTimeDay() {
        return now("dd");
    }
}
