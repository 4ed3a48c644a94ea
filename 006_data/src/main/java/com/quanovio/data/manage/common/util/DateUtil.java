/*
 * Builds the date strings the module uses from the system clock in the default time zone: month
 * keys as yyyyMM and days as yyyy-MM-dd or yyyyMMdd, relative to today. It also maps a day string
 * to its month key and measures the gap between two Dates in a chosen unit.
 */
package com.quanovio.data.manage.common.util;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 日期工具：月份格式 yyyyMM（用户行为表的表名后缀），日期格式 yyyy-MM-dd
 */
public class DateUtil {

    /**
     * DateTimeFormatter is immutable and thread-safe, so concurrent callers can share these
     * instances.
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** getDateDiff 的单位：天 */
    public static final int DIFF_DAYS = 1;
    /** getDateDiff 的单位：小时 */
    public static final int DIFF_HOURS = 2;
    /** getDateDiff 的单位：分钟 */
    public static final int DIFF_MINUTES = 3;
    /** getDateDiff 的单位：毫秒 */
    public static final int DIFF_MILLIS = 4;

    private DateUtil() {
    }

    /** 当天，yyyyMMdd */
    public static String getCurrentDateNew() {
        return LocalDate.now().format(DAY_COMPACT);
    }

    /** 本月，yyyyMM */
    public static String getNowMonth() {
        return YearMonth.now().format(MONTH);
    }

    /** 下月，yyyyMM */
    public static String getNextMonth() {
        return YearMonth.now().plusMonths(1).format(MONTH);
    }

    /** 上月，yyyyMM */
    public static String getLastMonthFormatted() {
        return YearMonth.now().minusMonths(1).format(MONTH);
    }

    /** 昨天所在的月，yyyyMM */
    public static String getYesMonth() {
        // Yesterday is computed first and its month is formatted, so on the first day of a month
        // this gives the previous month, unlike getNowMonth.
        return LocalDate.now().minusDays(1).format(MONTH);
    }

    /** 昨天，yyyy-MM-dd */
    public static String getYesterday() {
        return LocalDate.now().minusDays(1).format(DAY);
    }

    /** 昨天，yyyy-MM-dd（索引同步的数据日期） */
    public static String getYesterdayDate() {
        return LocalDate.now().minusDays(1).format(DAY);
    }

    /** 日期 yyyy-MM-dd（可带时间部分）所在的月，yyyyMM */
    public static String getSearchMonth(String date) {
        // Anything after the first 10 characters, such as a time part, is dropped before parsing.
        // A value that does not start with a yyyy-MM-dd day makes LocalDate.parse throw, and a
        // null date throws on trim.
        String day = date.trim();
        if (day.length() > 10) {
            day = day.substring(0, 10);
        }
        return LocalDate.parse(day, DAY).format(MONTH);
    }

    /**
     * 两个时间的差（end - start），unit：1-天 2-小时 3-分钟 4-毫秒；不足一个单位的部分舍去
     */
    public static Long getDateDiff(Date start, Date end, int unit) {
        // Integer division truncates toward zero, so 90 minutes is 1 hour and a gap of minus 90
        // minutes is -1 hour. An unknown unit throws rather than falling back to a default.
        long diff = end.getTime() - start.getTime();
        switch (unit) {
            case DIFF_DAYS:
                return diff / (24L * 60 * 60 * 1000);
            case DIFF_HOURS:
                return diff / (60L * 60 * 1000);
            case DIFF_MINUTES:
                return diff / (60L * 1000);
            case DIFF_MILLIS:
                return diff;
            default:
                throw new IllegalArgumentException("unknown unit: " + unit);
        }
    }
}
