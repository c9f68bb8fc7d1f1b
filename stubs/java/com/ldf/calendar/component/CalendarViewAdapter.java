/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: the pages of a MonthPager. Position MonthPager.CURRENT_DAY_INDEX shows the month of the date given to
 * notifyDataChanged (today at first); each position away is one month earlier or later. Three Calendar pages are
 * reused. It keeps the selected date and hands clicks to the OnSelectDateListener.
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.CalendarType calendarType;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    /** The date whose month sits at MonthPager.CURRENT_DAY_INDEX. */
    private CalendarDate baseDate = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayView) {
        this.onSelectDateListener = onSelectDateListener;
        this.calendarType = calendarType;
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, this, weekArrayType, dayView));
        }
    }

    public ArrayList<Calendar> getCalendars() {
        return calendars;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    /** Marks (keyed by CalendarDate.toString()) for the day views to show. */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        refreshPages();
    }

    /** Shows the month of date on the current page and selects date. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        baseDate = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        refreshPages();
    }

    private CalendarDate dateAt(int position) {
        return baseDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX);
    }

    private void refreshPages() {
        for (Calendar calendar : calendars) {
            Object tag = calendar.getTag();
            if (tag instanceof Integer) {
                calendar.showDate(dateAt((Integer) tag));
            } else {
                calendar.refresh();
            }
        }
    }

    /** A click on a day cell of one of the pages. */
    public void onDayClicked(Day day) {
        selectedDate = day.getDate();
        refreshPages();
        if (onSelectDateListener == null) {
            return;
        }
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        } else {
            onSelectDateListener.onSelectDate(day.getDate());
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        calendar.showDate(dateAt(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (Integer.valueOf(position).equals(view.getTag())) {
            container.removeView(view);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }
}
