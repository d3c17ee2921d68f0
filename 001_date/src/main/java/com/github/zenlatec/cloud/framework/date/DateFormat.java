/*
 * Holds date and time pattern strings for formatting and parsing, in a dash-separated set and a
 * slash-separated set, each going from full date-time down to year or month-day. In these patterns
 * MM is the month and mm the minute, and HH is the 24-hour clock.
 */
package com.github.zenlatec.cloud.framework.date;

/**
 * Only constants: the date utility formats the current time with DEFAULT_FULL_DATE_TIME when no
 * pattern is given, and both year patterns are the same string.
 */
public class DateFormat {

    /** 日期格式 */
    /** 年月日时分秒(横杠) */
    public static final String DEFAULT_FULL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 年月日时分(横杠) */
    public static final String DEFAULT_FULL_DATE_HOUR_MINUTES_TIME = "yyyy-MM-dd HH:mm";

    /** 年月日时(横杠) */
    public static final String DEFAULT_FULL_DATE_HOUR_TIME = "yyyy-MM-dd HH";

    /** 年月日(横杠) */
    public static final String DEFAULT_FULL_DATE = "yyyy-MM-dd";

    /** 年月(横杠) */
    public static final String DEFAULT_YEAR_MONTH_DATE = "yyyy-MM";

    /** 年 */
    public static final String DEFAULT_YEAR_DATE = "yyyy";

    /** 月日(横杠) */
    public static final String DEFAULT_MONTH_DAY_DATE = "MM-dd";

    /** 年月日时分秒(斜杠) */
    public static final String CLASSIC_FULL_DATE_TIME = "yyyy/MM/dd HH:mm:ss";

    /** 年月日时分(斜杠) */
    public static final String CLASSIC_FULL_DATE_HOUR_MINUTES_TIME = "yyyy/MM/dd HH:mm";

    /** 年月日时(斜杠) */
    public static final String CLASSIC_FULL_DATE_HOUR_TIME = "yyyy/MM/dd HH";

    /** 年月日(斜杠) */
    public static final String CLASSIC_FULL_DATE = "yyyy/MM/dd";

    /** 年月(斜杠) */
    public static final String CLASSIC_YEAR_MONTH_DATE = "yyyy/MM";

    /** 年 */
    public static final String CLASSIC_YEAR_DATE = "yyyy";

    /** 月日(斜杠) */
    public static final String CLASSIC_MONTH_DAY_DATE = "MM/dd";
}
