/*
 * Static helpers that format the current date and time, or a millisecond timestamp, in the
 * device's time zone with fixed patterns, plus default leave start and end times for today.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 考勤用的日期文字
 */
public class DateUtils3 {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String formatDate(long millis) {
        // Millis count from the epoch and are shown as the local calendar date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added; March gives "3", not padded, unlike the
        // two-digit month in getCurrentYearMonth.
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static String getDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 本月 yyyy-MM
     */
    public static String getCurrentYearMonth() {
        return now("yyyy-MM");
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getToday() {
        return now("yyyy-MM-dd");
    }

    /**
     * 请假默认开始时间：今天 09:00
     */
    public static String getDefaultStartTime() {
        // Only the date part is formatted, and a fixed time is appended, so the result always
        // matches "yyyy-MM-dd HH:mm".
        return now("yyyy-MM-dd") + " 09:00";
    }

    /**
     * 请假默认结束时间：今天 18:00
     */
    public static String getDefaultEndTime() {
        return now("yyyy-MM-dd") + " 18:00";
    }
}
