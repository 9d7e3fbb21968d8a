package com.elsatro.merchant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for display: money with two decimals, ratios with up to nine.
 */
public class DoubleUtils {

    /**
     * Money: always two decimals, rounded half up, no grouping, so the result parses back with
     * Double.parseDouble ("12.5" -> "12.50"). null, "" or text that is not a number gives "0.00".
     */
    public static String getStrDouble(String num) {
        if (StringUtils.isEmpty(num)) {
            return "0.00";
        }
        try {
            return new BigDecimal(num.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String getStrDouble(double num) {
        // Double.toString is used, so 2.675 gives "2.68" and not the "2.67" that its binary value
        // would round to. NaN fails to parse and gives "0.00".
        return getStrDouble(Double.toString(num));
    }

    /**
     * Ratio / percentage: rounded half up to at most 9 decimals, trailing zeros dropped
     * ("12.500" -> "12.5", "0.0000123456789" -> "0.000012346"). null, "" or text that is not a
     * number gives "0".
     */
    public static String getString9(String num) {
        if (StringUtils.isEmpty(num)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(num.trim()).setScale(9, RoundingMode.HALF_UP);
            // A zero result, including -0.0000000001 after rounding, prints as "0".
            return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
