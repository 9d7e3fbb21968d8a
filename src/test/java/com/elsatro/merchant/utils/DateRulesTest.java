/*
 * Checks that TimeUtil's year, month and day for today are among the date picker's string arrays
 * and that its full date joins them with hyphens, and how DateHelper.getWeek turns day codes into
 * weekday names.
 */
package com.elsatro.merchant.utils;

import android.content.res.Resources;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The date filter starts at today (TimeUtil), which must be among its picker's entries; the dashboards name opening days (DateHelper). */
public class DateRulesTest extends AppTestCase {

    @Test
    public void todayIsOnThePickerAndDayCodesNameWeekdays() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertTrue(Arrays.asList(res.getStringArray(R.array.years)).contains(TimeUtil.getTimeYear()));
        assertTrue(Arrays.asList(res.getStringArray(R.array.months)).contains(TimeUtil.getTimeMonth()));
        assertTrue(Arrays.asList(res.getStringArray(R.array.day_big)).contains(TimeUtil.getTimeDay()));
        assertEquals(TimeUtil.getTimeYear() + "-" + TimeUtil.getTimeMonth() + "-" + TimeUtil.getTimeDay(), TimeUtil.getTimeYMD());

        // "1" gives Monday and " 6", with a leading space, Saturday; both "7" and "0" give Sunday,
        // while "8", "-1" and the empty code give an empty string.
        assertEquals(Arrays.asList("周一", "周六", "周日", "周日", "", "", ""), Arrays.asList(DateHelper.getWeek("1"),
                DateHelper.getWeek(" 6"), DateHelper.getWeek("7"), DateHelper.getWeek("0"), DateHelper.getWeek("8"),
                DateHelper.getWeek("-1"), DateHelper.getWeek("")));
    }
}
