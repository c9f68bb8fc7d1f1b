/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview, not served by any registry), written from the
 * app's calls: a week-day bar over a month grid. The grid is drawn by the MonthView class the layout names in
 * app:month_view (a plain one otherwise). Tapping a day selects it and tells OnDateSelectedListener; moving to
 * another month tells OnMonthChangeListener. Days whose date is a key of setSchemeDate's map are marked.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a Sunday-first week-day bar over a six-week month grid, and keeps the selected day, the
 * shown month and the scheme map that the grid reads while it draws. The haibin library pages
 * between months with a swipe and can start its weeks on another day. Here the shown month changes
 * only through the scroll methods or a tap on a day outside it, and the week bar is fixed.
 */
public class CalendarView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final int itemHeight;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnDateSelectedListener dateSelectedListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (56 * density);
        if (attrs != null) {
            int resId = attrs.getAttributeResourceValue(APP_NS, "calendar_height", 0);
            String value = attrs.getAttributeValue(APP_NS, "calendar_height");
            if (resId != 0) {
                height = getResources().getDimensionPixelSize(resId);
            } else if (value != null && value.matches("[0-9.]+(dp|dip)")) {
                height = (int) (Float.parseFloat(value.replaceAll("[a-z]+$", "")) * density);
            }
        }
        itemHeight = height;

        LinearLayout weekBar = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setText(day);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = createMonthView(context, attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view"));
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        selected = today();
        showMonth(selected.getYear(), selected.getMonth());
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                // fall back to the plain month view
            }
        }
        return new PlainMonthView(context);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return date(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Lays out the six weeks that show year/month, Sunday first. */
    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar day = date(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            days.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setItems(days, itemHeight);
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the days whose yyyyMMdd text (Calendar.toString) is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        monthView.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        monthView.invalidate();
    }

    Calendar schemeOf(Calendar calendar) {
        return schemes.get(calendar.toString());
    }

    /** Shows the month of the date and selects the date. */
    public void scrollToCalendar(int year, int month, int day) {
        select(date(year, month, day), false);
    }

    public void scrollToCurrent() {
        select(today(), false);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /** Moves to the next or previous month and selects today there, or else the 1st. */
    private void moveMonth(int step) {
        int month = shownMonth + step;
        int year = shownYear;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        Calendar now = today();
        select(now.getYear() == year && now.getMonth() == month ? now : date(year, month, 1), false);
    }

    void onDayClicked(Calendar day) {
        select(date(day.getYear(), day.getMonth(), day.getDay()), true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        boolean monthChanged = day.getYear() != shownYear || day.getMonth() != shownMonth;
        if (monthChanged) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            monthView.invalidate();
        }
        day.setCurrentMonth(true);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(day.getYear(), day.getMonth());
        }
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day, isClick);
        }
    }

    /** The month view used when the layout names none: a filled circle for the selected day, a dot for marks. */
    private static class PlainMonthView extends MonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4,
                    mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFF2196F3);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f,
                    mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected) {
            float cx = x + mItemWidth / 2f;
            float baseline = y + mTextBaseLine - mItemHeight / 8f;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, baseline + mItemHeight / 4f,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayLunarTextPaint
                            : mCurMonthLunarTextPaint);
        }
    }
}
