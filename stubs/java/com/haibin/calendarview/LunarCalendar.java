/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview, not served by any registry), written from the
 * app's calls: the lunar text of a date, from Android's ICU ChineseCalendar.
 */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

final class LunarCalendar {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月",
            "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private LunarCalendar() {
    }

    static String lunarText(int year, int month, int day) {
        if (year <= 0 || month <= 0 || day <= 0) {
            return "";
        }
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        int lunarMonth = chinese.get(ChineseCalendar.MONTH);
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            return (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[lunarMonth];
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return DAY_TENS[lunarDay / 10] + DIGITS[lunarDay % 10];
    }
}
