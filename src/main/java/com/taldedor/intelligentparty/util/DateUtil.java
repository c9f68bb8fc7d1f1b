/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA and derives comparisons,
 * durations and relative ages from them. All parsing goes through string2date, so timeCompare and
 * getDaySub report unparseable text as 0 instead of throwing.
 */
package com.taldedor.intelligentparty.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    public static String dateToString(Date date, String pattern) {
        // A new formatter on each call means concurrent callers never share one, since
        // SimpleDateFormat keeps mutable state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Returns null when text does not match pattern.
     */
    public static Date string2date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and may stop before its end, so
            // trailing characters after a match are ignored rather than rejected.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String transferLongToDate(String pattern, long millis) {
        return dateToString(new Date(millis), pattern);
    }

    /**
     * 比较两个时间：1 表示 time1 晚于 time2，2 表示相等，3 表示 time1 早于 time2，解析失败为 0
     */
    public static int timeCompare(String time1, String time2, String pattern) {
        Date date1 = string2date(time1, pattern);
        Date date2 = string2date(time2, pattern);
        if (date1 == null || date2 == null) {
            return 0;
        }
        // Only the sign of compareTo is used, which is then mapped to the codes 1, 2 and 3.
        int result = date1.compareTo(date2);
        if (result > 0) {
            return 1;
        }
        return result == 0 ? 2 : 3;
    }

    /**
     * 日期与时间两部分：[0] 为 yyyy年MM月dd日，[1] 为 HH:mm
     */
    public static String[] dateToStr(Date date) {
        return new String[]{dateToString(date, "yyyy年MM月dd日"), dateToString(date, "HH:mm")};
    }

    public static String getCurrentDateYMRHM() {
        return getCurrentDateYMRHM(new Date());
    }

    public static String getCurrentDateYMRHM(Date date) {
        return dateToString(date, "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentTime() {
        return dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime1() {
        return dateToString(new Date(), "HH:mm");
    }

    public static String getCurrentDate() {
        return dateToString(new Date(), "yyyy-MM-dd");
    }

    public static String MilliSecond2HHmmss(long millis) {
        // Integer division drops leftover milliseconds, and hours are not wrapped at 24: 90061000
        // ms is 90061 s, which gives "25:01:01".
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 距今多久：刚刚、N分钟前、N小时前、N天前，一个月以上显示日期
     */
    public static String getTimeInterval(Date date) {
        // Whole minutes are truncated, for example 150 minutes gives "2小时前". A future date gives a
        // negative count below 1, so it shows "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            // Thirty days count as a month here. From 43200 minutes on, the plain date is shown.
            return minutes / (24 * 60) + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }

    /**
     * 今天是星期几（Calendar.DAY_OF_WEEK，星期日为 1）
     */
    public static int getWeekOfDate() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 今天是本月的第几天
     */
    public static int getDayOfDate() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（end - begin），解析失败为 0
     */
    public static long getDaySub(String begin, String end) {
        Date beginDate = string2date(begin, "yyyy-MM-dd");
        Date endDate = string2date(end, "yyyy-MM-dd");
        if (beginDate == null || endDate == null) {
            return 0;
        }
        // Division truncates toward zero, and an end date before the begin date gives a negative
        // count.
        return (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000L);
    }
}
