/*
 * Checks CalendarUtils' time formatting in GMT+8 with Chinese weekday names, and its parsing of
 * yyyyMMdd numbers.
 */
package com.ralvalor.eoa.commonutil;

import org.junit.Test;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class CalendarUtilsTest {

    /** 2026-12-17 09:30 in GMT+8, a Thursday. */
    private static final long TIME = 1797471000000L;

    @Test
    public void formatsInGmt8AndChinese() {
        assertEquals("09:30", CalendarUtils.getTimeString(TIME));
        assertEquals("2026", CalendarUtils.getYear(TIME));
        assertEquals("12", CalendarUtils.getMonth(TIME));
        assertEquals("17", CalendarUtils.getDay(TIME));
        assertEquals("20261217", CalendarUtils.time2yyyyMMdd(TIME));
        assertEquals("12月17日 星期四", CalendarUtils.time2MMddEEEE(TIME));
        // Months are 1-based here: month 3 comes back as 03 in the formatted day.
        assertEquals("20260305", CalendarUtils.time2yyyyMMdd(CalendarUtils.yearMonthDay2Long(2026, 3, 5)));
    }

    @Test
    public void parsesYyyyMMddAndGivesZeroForAnUnparseableNumber() {
        // GregorianCalendar months are 0-based, so 11 is the twelfth month, taken at midnight in
        // the default time zone.
        assertEquals(new GregorianCalendar(2026, 11, 17).getTimeInMillis(), CalendarUtils.yyyyMMdd2Time(20261217));
        // 123 cannot be read as yyyyMMdd, so the method answers 0.
        assertEquals(0, CalendarUtils.yyyyMMdd2Time(123));
    }
}
