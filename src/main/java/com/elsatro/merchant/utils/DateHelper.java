package com.elsatro.merchant.utils;

/**
 * Weekday labels for the shop's opening days.
 */
public class DateHelper {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Day code "1".."7" = 周一..周日 ("0" is also 周日); anything else gives "".
     */
    public static String getWeek(String day) {
        try {
            int d = Integer.parseInt(day.trim());
            // d % 7 maps both 7 and 0 to 周日. A negative code gives a negative index, which throws
            // and gives "".
            return d <= 7 ? WEEK[d % 7] : "";
        } catch (Exception e) {
            return "";
        }
    }
}
