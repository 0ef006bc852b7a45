/*
 * Checks DateUtil conversions between strings, longs, dates and calendars, along with its display
 * formats. The tests cover round trips, lenient calendar parsing, null on input that cannot be
 * parsed, and a time-range check that excludes both ends.
 */
package com.minevo.wmpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void stringAndLongConvertBothWays() throws Exception {
        long time = DateUtil.stringToLong("2024-03-05 14:30:00", DateUtil.DATE_FORMATTER_1);
        assertEquals("2024-03-05 14:30:00", DateUtil.dateToString(DateUtil.longToDate(time, DateUtil.DATE_FORMATTER_1), DateUtil.DATE_FORMATTER_1));
        // a pattern without time of day keeps only the day
        assertEquals("2024-03-05", DateUtil.longToString(time, DateUtil.DATE_FORMATTER_2));
        assertEquals(time, DateUtil.getToLong("2024-03-05 14:30:00"));
        // getLogTime and getWeightingStartTime round-trip a time that has 250 ms, so milliseconds
        // survive the trip.
        assertEquals(time + 250, DateUtil.getWeightingStartTime(DateUtil.getLogTime(time + 250)));
    }

    @Test
    public void formatsDatesAndDurations() throws Exception {
        assertEquals("03月05日", DateUtil.forMatStringToString("2024-03-05"));
        assertEquals("03.05", DateUtil.forMatStringToString2("2024-03-05"));
        // 3725 s is 1 h, 2 min and 5 s, giving "01:02:05:" with a trailing colon.
        assertEquals("01:02:05:", DateUtil.formatLongToTimeStr(3725));
        assertEquals("2024-03-05 00:00:00", DateUtil.getDayStart("2024-03-05"));
        // A null date formats as an empty string, not null.
        assertEquals("", DateUtil.fomatforDate(null, DateUtil.DATE_FORMATTER_2));
    }

    @Test
    public void calendarParsingIsLenientAndNullOnFailure() {
        // Month 13 of 2024 rolls over into January 2025, which shows the parsing is lenient.
        Calendar calendar = DateUtil.getCalendar("2024-13-01");
        assertEquals(2025, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, calendar.get(Calendar.MONTH));
        assertNull(DateUtil.getCalendar("not a date"));
    }

    @Test
    public void includeTimeExcludesBothBounds() throws Exception {
        long start = DateUtil.stringToLong("2024-03-05 00:00:00", DateUtil.DATE_FORMATTER_1);
        // A time equal to the lower bound is outside, while one millisecond later is inside; a
        // lower bound that cannot be parsed gives false.
        assertFalse(DateUtil.isIncludeTime("2024-03-05 00:00:00", "2024-03-05 23:59:59", start));
        assertTrue(DateUtil.isIncludeTime("2024-03-05 00:00:00", "2024-03-05 23:59:59", start + 1));
        assertFalse(DateUtil.isIncludeTime("bad", "2024-03-05 23:59:59", start + 1));
    }
}
