/*
 * Checks the Joda-based date helpers against fixed texts: conversion between strings, Date and
 * DateTime, the isSame comparisons, the current-time getters and the field extractors. Every input
 * is parsed with a DateFormat constant, so changing one constant can break several assertions at
 * once. The tests share no state.
 */
package com.github.zenlatec.cloud.framework.date.joda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

import com.github.zenlatec.cloud.framework.date.DateFormat;

class JodaDateUtilsTest {

    private static final String FULL = DateFormat.DEFAULT_FULL_DATE_TIME;

    @Test
    void convertsBetweenTextDateAndDateTime() {
        Date date = JodaDateUtils.strToDate("2015-07-18 20:09:10", FULL);
        // The DateTime constructor uses the JVM default time zone, so this holds only if strToDate
        // also parses in that zone.
        assertEquals(new DateTime(2015, 7, 18, 20, 9, 10).toDate(), date);
        assertEquals("2015/07/18 20:09:10", JodaDateUtils.dateToStr(date, DateFormat.CLASSIC_FULL_DATE_TIME));
        assertEquals("", JodaDateUtils.dateToStr(null, FULL));
        // missing fields default to the start of the period
        assertEquals(new DateTime(2015, 8, 1, 0, 0), JodaDateUtils.strToDateTime("2015-08", DateFormat.DEFAULT_YEAR_MONTH_DATE));
        DateTime dateTime = JodaDateUtils.dateToDateTime(date);
        assertEquals(date.getTime(), dateTime.getMillis());
        assertEquals(date, JodaDateUtils.dateTimeToDate(dateTime));
        // The field tests below pass dashed text to default formats and slashed text to classic
        // ones, so slashed text under a default format must throw instead of yielding null.
        assertThrows(IllegalArgumentException.class, () -> JodaDateUtils.strToDate("2015/07/18", DateFormat.DEFAULT_FULL_DATE));
    }

    @Test
    void isSameCountsWholeElapsedUnits() {
        String hour = DateFormat.DEFAULT_FULL_DATE_HOUR_TIME;
        String minute = DateFormat.DEFAULT_FULL_DATE_HOUR_MINUTES_TIME;
        String day = DateFormat.DEFAULT_FULL_DATE;

        // The date-only text means midnight, so zero seconds separate the first pair; the second
        // pair is 30 seconds apart and fails.
        assertTrue(JodaDateUtils.isSameSeconds("2015-08-08", day, "2015-08-08 00:00:00", FULL));
        assertFalse(JodaDateUtils.isSameSeconds("2015-08-08", day, "2015-08-08 00:00:30", FULL));
        // These pairs are 30 and 60 seconds apart: less than one whole minute counts as the same
        // minute even across a minute boundary, exactly one does not.
        assertTrue(JodaDateUtils.isSameMinutes("2015-08-08 10:00:50", FULL, "2015-08-08 10:01:20", FULL));
        assertFalse(JodaDateUtils.isSameMinutes("2015-08-08 10:00:50", FULL, "2015-08-08 10:01:50", FULL));
        assertTrue(JodaDateUtils.isSameHours("2015-08-08 09:40", minute, "2015-08-08 10:20", minute));
        assertFalse(JodaDateUtils.isSameHours("2015-08-08 09:40", minute, "2015-08-08 10:40", minute));
        // 23:00 and 01:00 the next day are two hours apart, so they share a day; two midnights 24
        // hours apart do not.
        assertTrue(JodaDateUtils.isSameDay("2015-08-08 23", hour, "2015-08-09 01", hour));
        assertFalse(JodaDateUtils.isSameDay("2015-08-08", day, "2015-08-09", day));
        assertTrue(JodaDateUtils.isSameMonth("2015-01-15", day, "2015-02-14", day));
        assertFalse(JodaDateUtils.isSameMonth("2015-01-15", day, "2015-02-15", day));
        assertTrue(JodaDateUtils.isSameYears("2015-12-31", day, "2016-06-30", day));
        // Each text is parsed with its own format, so the two dates being compared may come from
        // different formats.
        assertFalse(JodaDateUtils.isSameYears("2015", DateFormat.DEFAULT_YEAR_DATE, "2016", DateFormat.CLASSIC_YEAR_DATE));
    }

    @Test
    void currentTimeIsNow() {
        long now = System.currentTimeMillis();
        String text = JodaDateUtils.getCurSysTimeStr();
        assertTrue(text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"), text);
        // The text keeps only whole seconds, so the five-second margin absorbs that truncation and
        // a slow run.
        assertTrue(Math.abs(JodaDateUtils.strToDate(text, FULL).getTime() - now) < 5000);
        assertTrue(Math.abs(JodaDateUtils.getCurSysTimeDate().getTime() - now) < 5000);
        assertTrue(Math.abs(JodaDateUtils.getCurSysTimeDateTime().getMillis() - now) < 5000);
    }

    @Test
    void findsFieldsOfAKnownDate() {
        // 2015-07-18 was a Saturday
        Date date = JodaDateUtils.strToDate("2015-07-18 20:09:10", FULL);
        // Saturday gives 6 and the next day, a Sunday, gives 0, so weekdays count from Sunday as
        // 0.
        assertEquals(6, JodaDateUtils.findWeek(date));
        assertEquals(0, JodaDateUtils.findWeek("2015-07-19", DateFormat.DEFAULT_FULL_DATE));
        assertEquals(10, JodaDateUtils.findSecond(date));
        assertEquals(9, JodaDateUtils.findMinute(JodaDateUtils.dateToDateTime(date)));
        assertEquals(20, JodaDateUtils.findHour("2015-07-18 20", DateFormat.DEFAULT_FULL_DATE_HOUR_TIME));
        assertEquals(18, JodaDateUtils.findDay("2015/07/18", DateFormat.CLASSIC_FULL_DATE));
        assertEquals(7, JodaDateUtils.findMonth("2015-07", DateFormat.DEFAULT_YEAR_MONTH_DATE));
        assertEquals(15, JodaDateUtils.findYear(date));
    }
}
