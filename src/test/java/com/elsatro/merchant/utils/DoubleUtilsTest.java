package com.elsatro.merchant.utils;

import com.elsatro.merchant.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The give and receipt screens show money with DoubleUtils and parse it back to add the exchange. */
public class DoubleUtilsTest extends AppTestCase {

    @Test
    public void amountsAndRatiosFormatAsTheScreensShowThem() {
        // money: two decimals, half up, no grouping or exponent, so Double.parseDouble takes it back
        assertEquals("12.50", DoubleUtils.getStrDouble("12.5"));
        assertEquals("0.13", DoubleUtils.getStrDouble("0.125"));
        assertEquals("1234567.89", DoubleUtils.getStrDouble("1234567.891"));
        // The sum is 1.0E7, which Double.toString writes with an exponent; the expected plain
        // digits show the double overload does not.
        assertEquals("10000000.00", DoubleUtils.getStrDouble(Double.parseDouble("9999950.00") + Double.parseDouble("50.00")));
        assertEquals("0.00", DoubleUtils.getStrDouble((String) null));
        assertEquals("0.00", DoubleUtils.getStrDouble(""));
        // ratios: at most nine decimals, no trailing zeros, plain digits
        assertEquals("0.005", DoubleUtils.getString9("0.0050"));
        // Nine decimals, half up: 0.0000123456|789 rounds to 0.000012346.
        assertEquals("0.000012346", DoubleUtils.getString9("0.0000123456789"));
        assertEquals("100", DoubleUtils.getString9("100"));
        assertEquals("0", DoubleUtils.getString9(""));
        // 1e-10 lies past the ninth decimal, so it rounds to a plain 0.
        assertEquals("0", DoubleUtils.getString9("0.0000000001"));
    }
}
