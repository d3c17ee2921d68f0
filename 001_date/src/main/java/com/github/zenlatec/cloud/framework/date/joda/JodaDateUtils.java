package com.github.zenlatec.cloud.framework.date.joda;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.github.zenlatec.cloud.framework.date.DateFormat;

/**
 * Static helpers over Joda-Time. Conversions use the JVM default time zone. The isSame* methods
 * test whether zero whole units have elapsed between the two values, not whether their calendar
 * fields match.
 */
public class JodaDateUtils {

    /**
     * 字符串转日期 <br>
     * 
     * @param date
     *            字符串
     * @param dateFormat
     *            日期或时间格式比如 yyyy-MM-dd
     * @return 日期
     */
    public static Date strToDate(String date, String dateFormat) {

        // forPattern throws IllegalArgumentException on an invalid pattern, and parseDateTime
        // throws it on text that does not match. Missing fields come from 1970-01-01T00:00 in the
        // default zone, so "2015-08" with yyyy-MM gives 2015-08-01 00:00.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(dateFormat);
        DateTime dateTime = dateTimeFormatter.parseDateTime(date);
        return dateTime.toDate();
    }

    /**
     * 字符串转时间 <br>
     * 
     * @param date
     *            字符串
     * @param dateFormat
     *            日期或时间格式比如 yyyy-MM-dd
     * @return 时间
     */
    public static DateTime strToDateTime(String date, String dateFormat) {

        // Same parsing rules as strToDate, but the DateTime is returned with its zone.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(dateFormat);
        return dateTimeFormatter.parseDateTime(date);
    }

    /**
     * 日期转字符串<br>
     * 
     * @param date
     *            日期
     * @param dateFormat
     *            日期或时间格式比如 yyyy-MM-dd
     * @return 字符串，日期为空时返回空串
     */
    public static String dateToStr(Date date, String dateFormat) {

        // A null date gives an empty string, unlike dateToDateTime, which turns null into the
        // current time.
        if (date == null) {
            return "";
        }
        DateTime dateTime = new DateTime(date);
        // Formats in the default time zone. An invalid dateFormat throws IllegalArgumentException.
        return dateTime.toString(dateFormat);
    }

    /**
     * 时间转日期
     * 
     * @param dateTime
     */
    public static Date dateTimeToDate(DateTime dateTime) {
        // A null dateTime throws NullPointerException.
        return dateTime.toDate();
    }

    /**
     * 日期转时间
     * 
     * @param date
     */
    public static DateTime dateToDateTime(Date date) {

        // Joda treats a null instant as the current time. A null date therefore yields now instead
        // of failing, and every Date overload of isSame* and find* inherits this.
        return new DateTime(date);
    }

    /***
     * 
     * 计算两个时间秒数之差 <br>
     * 
     * @param date1
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat1
     *            格式 比如 yyyy-MM-dd
     * @param date2
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat2
     *            格式 比如 yyyy-MM-dd
     *
     * @return true 同一秒 false 跨秒
     */
    public static boolean isSameSeconds(String date1, String dateFormat1, String date2, String dateFormat2) {

        // Each string is parsed with its own pattern, and fields a pattern lacks default to zero.
        // "2015-08-08" (yyyy-MM-dd) and "2015-08-08 00:00:30" therefore differ by 30 seconds.
        DateTime dateTime1 = strToDateTime(date1, dateFormat1);
        DateTime dateTime2 = strToDateTime(date2, dateFormat2);

        return isSameSeconds(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间秒数之差 <br>
     * 
     * @param date1
     *            日期时间
     * @param date2
     *            日期时间
     * 
     * @return true 同一秒 false 跨秒
     */
    public static boolean isSameSeconds(Date date1, Date date2) {
        // Null dates become the current time here, so isSameSeconds(null, new Date()) can return
        // true.
        DateTime dateTime1 = dateToDateTime(date1);
        DateTime dateTime2 = dateToDateTime(date2);
        return isSameSeconds(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间秒数之差 <br>
     * 
     * @param dateTime1
     *            日期时间
     * @param dateTime2
     *            日期时间
     * 
     * @return true 同一秒 false 跨秒
     */
    public static boolean isSameSeconds(DateTime dateTime1, DateTime dateTime2) {

        boolean res = false;
        // Counts whole elapsed seconds, not the calendar second. 10:00:00.900 and 10:00:01.100 are
        // 200 ms apart, give 0 and return true. Argument order does not matter because only zero
        // is tested.
        int intervalSeconds = Seconds.secondsBetween(dateTime1, dateTime2).getSeconds();
        if (intervalSeconds == 0) {
            res = true;
        }
        return res;
    }

    /***
     * 
     * 计算两个时间分钟数之差 <br>
     * 
     * @param date1
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat1
     *            格式 比如 yyyy-MM-dd
     * @param date2
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat2
     *            格式 比如 yyyy-MM-dd
     *
     * @return true 同一分钟 false 跨分钟
     */
    public static boolean isSameMinutes(String date1, String dateFormat1, String date2, String dateFormat2) {

        DateTime dateTime1 = strToDateTime(date1, dateFormat1);
        DateTime dateTime2 = strToDateTime(date2, dateFormat2);

        return isSameMinutes(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间分钟数之差 <br>
     * 
     * @param date1
     *            日期时间
     * @param date2
     *            日期时间
     * 
     * @return true 同一分钟 false 跨分钟
     */
    public static boolean isSameMinutes(Date date1, Date date2) {
        DateTime dateTime1 = dateToDateTime(date1);
        DateTime dateTime2 = dateToDateTime(date2);
        return isSameMinutes(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间分钟数之差 <br>
     * 
     * @param dateTime1
     *            日期时间
     * @param dateTime2
     *            日期时间
     * 
     * @return true 同一分钟 false 跨分钟
     */
    public static boolean isSameMinutes(DateTime dateTime1, DateTime dateTime2) {

        boolean res = false;
        // Counts whole elapsed minutes. 10:00:50 and 10:01:20 are 30 seconds apart, so this
        // returns true although the minute fields differ.
        int intervalMinutes = Minutes.minutesBetween(dateTime1, dateTime2).getMinutes();
        if (intervalMinutes == 0) {
            res = true;
        }
        return res;
    }

    /***
     * 
     * 计算两个时间小时数之差 <br>
     * 
     * @param date1
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat1
     *            格式 比如 yyyy-MM-dd
     * @param date2
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat2
     *            格式 比如 yyyy-MM-dd
     *
     * @return true 同一小时 false 跨小时
     */
    public static boolean isSameHours(String date1, String dateFormat1, String date2, String dateFormat2) {

        DateTime dateTime1 = strToDateTime(date1, dateFormat1);
        DateTime dateTime2 = strToDateTime(date2, dateFormat2);

        return isSameHours(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间小时数之差 <br>
     * 
     * @param date1
     *            日期时间
     * @param date2
     *            日期时间
     * 
     * @return true 同一小时 false 跨小时
     */
    public static boolean isSameHours(Date date1, Date date2) {
        DateTime dateTime1 = dateToDateTime(date1);
        DateTime dateTime2 = dateToDateTime(date2);
        return isSameHours(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间小时数之差 <br>
     * 
     * @param dateTime1
     *            日期时间
     * @param dateTime2
     *            日期时间
     * 
     * @return true 同一小时 false 跨小时
     */
    public static boolean isSameHours(DateTime dateTime1, DateTime dateTime2) {

        boolean res = false;
        // Counts whole elapsed hours, so 09:40 and 10:20 count as the same hour.
        int intervalHours = Hours.hoursBetween(dateTime1, dateTime2).getHours();
        if (intervalHours == 0) {
            res = true;
        }
        return res;
    }

    /***
     * 
     * 计算两个时间天数之差 <br>
     * 
     * @param date1
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat1
     *            格式 比如 yyyy-MM-dd
     * @param date2
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat2
     *            格式 比如 yyyy-MM-dd
     *
     * @return true 同一天 false 跨天
     */
    public static boolean isSameDay(String date1, String dateFormat1, String date2, String dateFormat2) {

        DateTime dateTime1 = strToDateTime(date1, dateFormat1);
        DateTime dateTime2 = strToDateTime(date2, dateFormat2);

        return isSameDay(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间天数之差 <br>
     * 
     * @param date1
     *            日期时间
     * @param date2
     *            日期时间
     * 
     * @return true 同一天 false 跨天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        DateTime dateTime1 = dateToDateTime(date1);
        DateTime dateTime2 = dateToDateTime(date2);
        return isSameDay(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间天数之差 <br>
     * 
     * @param dateTime1
     *            日期时间
     * @param dateTime2
     *            日期时间
     * 
     * @return true 同一天 false 跨天
     */
    public static boolean isSameDay(DateTime dateTime1, DateTime dateTime2) {

        boolean res = false;
        // Counts whole elapsed days. 2015-08-08 23:00 and 2015-08-09 01:00 give 0 and return true.
        // 2015-08-08 00:00 and 2015-08-09 00:00 give 1.
        int intervalDays = Days.daysBetween(dateTime1, dateTime2).getDays();
        if (intervalDays == 0) {
            res = true;
        }
        return res;
    }

    /***
     * 
     * 计算两个时间月份数之差 <br>
     * 
     * @param date1
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat1
     *            格式 比如 yyyy-MM-dd
     * @param date2
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat2
     *            格式 比如 yyyy-MM-dd
     *
     * @return true 同一月 false 跨月
     */
    public static boolean isSameMonth(String date1, String dateFormat1, String date2, String dateFormat2) {

        DateTime dateTime1 = strToDateTime(date1, dateFormat1);
        DateTime dateTime2 = strToDateTime(date2, dateFormat2);

        return isSameMonth(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间月份数之差 <br>
     * 
     * @param date1
     *            日期时间
     * @param date2
     *            日期时间
     * 
     * @return true 同一月 false 跨月
     */
    public static boolean isSameMonth(Date date1, Date date2) {
        DateTime dateTime1 = dateToDateTime(date1);
        DateTime dateTime2 = dateToDateTime(date2);
        return isSameMonth(dateTime1, dateTime2);
    }

    /**
     *
     * 计算两个时间月份数之差 <br>
     * 
     * @param dateTime1
     *            日期时间
     * @param dateTime2
     *            日期时间
     * 
     * @return true 同一月 false 跨月
     */
    public static boolean isSameMonth(DateTime dateTime1, DateTime dateTime2) {

        boolean res = false;
        // Counts whole elapsed months. 2015-01-15 and 2015-02-14 give 0 and return true although
        // the month fields differ.
        int intervalMonths = Months.monthsBetween(dateTime1, dateTime2).getMonths();

        if (intervalMonths == 0) {
            res = true;
        }
        return res;
    }

    /***
     * 计算两个时间年数之差 <br>
     * 
     * @param date1
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat1
     *            格式 比如 yyyy-MM-dd
     * @param date2
     *            日期或时间比如 xxxxx-xxxx-xx-xx xx:xx:xx
     * @param dateFormat2
     *            格式 比如 yyyy-MM-dd
     *
     * @return true 同一年 false 跨年
     */
    public static boolean isSameYears(String date1, String dateFormat1, String date2, String dateFormat2) {

        DateTime dateTime1 = strToDateTime(date1, dateFormat1);
        DateTime dateTime2 = strToDateTime(date2, dateFormat2);

        return isSameYears(dateTime1, dateTime2);

    }

    /**
     * 
     * 计算两个时间年数之差 <br>
     * 
     * @param date1
     *            日期时间
     * @param date2
     *            日期时间
     * 
     * @return true 同一年 false 跨年
     */
    public static boolean isSameYears(Date date1, Date date2) {
        DateTime dateTime1 = dateToDateTime(date1);
        DateTime dateTime2 = dateToDateTime(date2);
        return isSameYears(dateTime1, dateTime2);
    }

    /**
     * 
     * 计算两个时间年数之差 <br>
     * 
     * @param dateTime1
     *            日期时间
     * @param dateTime2
     *            日期时间
     * 
     * @return true 同一年 false 跨年
     */
    public static boolean isSameYears(DateTime dateTime1, DateTime dateTime2) {
        boolean res = false;
        // Counts whole elapsed years. 2015-12-31 and 2016-06-30 give 0 and return true.
        int intervalYears = Years.yearsBetween(dateTime1, dateTime2).getYears();

        if (intervalYears == 0) {
            res = true;
        }
        return res;
    }

    /**
     * 
     * 当前系统时间字符串 <br>
     * 格式默认为 yyyy-MM-dd HH:mm:ss
     * 
     * @return date
     */
    public static String getCurSysTimeStr() {
        // The current instant in the default time zone, so the text depends on the server's zone
        // setting.
        DateTime dateTime = new DateTime();
        return dateTime.toString(DateFormat.DEFAULT_FULL_DATE_TIME);
    }

    /**
     * 
     * 当前系统时间字符串 <br>
     * 
     * @param dateFormat
     *            日期格式
     * @return date
     */
    public static String getCurSysTimeStr(String dateFormat) {
        DateTime dateTime = new DateTime();
        // An invalid pattern throws IllegalArgumentException.
        return dateTime.toString(dateFormat);
    }

    /**
     * 
     * 当前系统时间日期类型 <br>
     * 
     * @return date
     */
    public static Date getCurSysTimeDate() {
        DateTime dateTime = new DateTime();
        return dateTime.toDate();
    }

    /**
     * 
     * 当前系统时间时间类型 <br>
     * 
     * @return date
     */
    public static DateTime getCurSysTimeDateTime() {
        return new DateTime();
    }

    /**
     * 通过日期date，查询星期（0:星期日）
     *
     * @param date
     * @return 星期int
     */
    public static int findWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) whatever the locale, so this
        // yields 0-6. 2015-08-08, a Saturday, gives 6. A null date makes setTime throw
        // NullPointerException.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 通过日期dateTime，查询星期（0:星期日）
     *
     * @param dateTime
     * @return 星期int
     */
    public static int findWeek(DateTime dateTime) {
        return findWeek(dateTime.toDate());
    }

    /**
     * 根据 日期字符串，查询星期（0:星期日）
     *
     * @param dateStr
     *            yyyy-MM-dd 2015-08-08
     * @return 星期int
     */
    public static int findWeek(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        // isNotEmpty lets a whitespace-only string reach the parser, which throws
        // IllegalArgumentException. A null or empty string leaves dateTime null, and the toDate
        // call below throws NullPointerException.
        if (StringUtils.isNotEmpty(dateStr)) {
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findWeek(dateTime.toDate());
    }

    /**
     * 
     * 获得秒<br>
     * 
     * @param dateTime
     */
    public static int findSecond(DateTime dateTime) {
        return dateTime.getSecondOfMinute();
    }

    /**
     * 
     * 获得秒<br>
     * 
     * @param date
     */
    public static int findSecond(Date date) {
        return findSecond(dateToDateTime(date));
    }

    /**
     * 根据 日期字符串，查询秒
     *
     * @param dateStr
     *            yyyy-MM-dd HH:mm:ss 2015-08-08 08:08:08
     * @return 秒int
     */
    public static int findSecond(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        // A null or blank string leaves dateTime null. Because the variable is typed DateTime, the
        // DateTime overload runs and throws NullPointerException; it does not fall back to the
        // current time as the Date overload would.
        if (StringUtils.isNotBlank(dateStr)) {
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findSecond(dateTime);
    }

    /**
     * 获得分钟<br>
     * 
     * @param dateTime
     *            时间
     */
    public static int findMinute(DateTime dateTime) {
        return dateTime.getMinuteOfHour();
    }

    /**
     * 获得分钟<br>
     * 
     * @param date
     *            时间
     */
    public static int findMinute(Date date) {
        return findMinute(dateToDateTime(date));
    }

    /**
     * 根据 日期字符串，查询分
     *
     * @param dateStr
     *            yyyy-MM-dd HH:mm 2015-08-08 08:08
     * @return 分
     */
    public static int findMinute(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        // Blank text ends in NullPointerException in the DateTime overload, as in findSecond.
        if (StringUtils.isNotBlank(dateStr)) {
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findMinute(dateTime);
    }

    /**
     * 获得时间（小时）<br>
     * 
     * @param dateTime
     *            时间
     * @return 时
     */
    public static int findHour(DateTime dateTime) {
        // Hour of day, 0-23.
        return dateTime.getHourOfDay();
    }

    /**
     * 获得时间（小时）<br>
     * 
     * @param date
     *            时间
     */
    public static int findHour(Date date) {
        return findHour(dateToDateTime(date));
    }

    /**
     * 根据 日期字符串，查询小时
     *
     * @param dateStr
     *            yyyy-MM-dd HH 2015-08-08 08
     * @return 小时
     */
    public static int findHour(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        // Blank text ends in NullPointerException in the DateTime overload, as in findSecond.
        if (StringUtils.isNotBlank(dateStr)) {
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findHour(dateTime);
    }

    /**
     * 得到 一月中的第几天 <br>
     * 
     * @param dateTime
     */
    public static int findDay(DateTime dateTime) {
        // Day of month, from 1, in the value's own zone.
        return dateTime.getDayOfMonth();
    }

    /**
     * 得到 一月中的第几天 <br>
     * 
     * @param date
     */
    public static int findDay(Date date) {
        return findDay(dateToDateTime(date));
    }

    /**
     * 根据 日期字符串，查询日
     *
     * @param dateStr
     *            yyyy-MM-dd 2015-08-08
     * @return 日
     */
    public static int findDay(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        if (StringUtils.isNotBlank(dateStr)) {
            // Blank text ends in NullPointerException in the DateTime overload, as in findSecond.
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findDay(dateTime);
    }

    /**
     * 得到一年中的第几个月<br>
     * 
     * @param dateTime
     */
    public static int findMonth(DateTime dateTime) {
        // Joda months run 1-12, unlike Calendar.MONTH, which starts at 0.
        return dateTime.getMonthOfYear();
    }

    /**
     * 得到 一年中的第几个月<br>
     * 
     * @param date
     */
    public static int findMonth(Date date) {
        return findMonth(dateToDateTime(date));
    }

    /**
     * 根据 日期字符串，查询月
     *
     * @param dateStr
     *            yyyy-MM 2015-08
     * @return 月
     */
    public static int findMonth(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        if (StringUtils.isNotBlank(dateStr)) {
            // Blank text ends in NullPointerException in the DateTime overload, as in findSecond.
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findMonth(dateTime);
    }

    /**
     * 得到年（世纪内的年份）<br>
     * 
     * @param dateTime
     */
    public static int findYear(DateTime dateTime) {
        // Year within the century: 2015 gives 15 and 2000 gives 0, so years a century apart return
        // the same value.
        return dateTime.getYearOfCentury();
    }

    /**
     * 得到年（世纪内的年份）<br>
     * 
     * @param date
     */
    public static int findYear(Date date) {
        return findYear(dateToDateTime(date));
    }

    /**
     * 根据 日期字符串，查询年（世纪内的年份）
     *
     * @param dateStr
     *            yyyy 2015
     * @return 年
     */
    public static int findYear(String dateStr, String dateFormat) {
        DateTime dateTime = null;
        if (StringUtils.isNotBlank(dateStr)) {
            // Blank text ends in NullPointerException in the DateTime overload, as in findSecond.
            dateTime = DateTimeFormat.forPattern(dateFormat).parseDateTime(dateStr);
        }
        return findYear(dateTime);
    }
}
