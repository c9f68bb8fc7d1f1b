/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: one month page: six weeks of day cells, each a copy of the app's DayView. A click on a cell goes to
 * the adapter, which selects the day and tells the OnSelectDateListener.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends ViewGroup {

    /**
     * Each page always has six full week rows, with 7 columns times 6 rows making these 42 cells;
     * the library's week mode, where a page folds down to a single row, is not done here.
     */
    private static final int CELLS = 42;

    private final CalendarViewAdapter adapter;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final IDayRenderer[] cells = new IDayRenderer[CELLS];
    private final Day[] days = new Day[CELLS];
    private CalendarDate seedDate = new CalendarDate();

    public Calendar(Context context, CalendarViewAdapter adapter, CalendarAttr.WeekArrayType weekArrayType,
                    IDayRenderer renderer) {
        super(context);
        this.adapter = adapter;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < CELLS; i++) {
            final int index = i;
            cells[i] = renderer.copy();
            View view = cells[i].getView();
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (days[index] != null) {
                        Calendar.this.adapter.onDayClicked(days[index]);
                    }
                }
            });
            addView(view);
        }
    }

    /** The date whose month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showDate(CalendarDate date) {
        seedDate = date;
        refresh();
    }

    /** Fills the cells for the seed month, marking the selected day. */
    public void refresh() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int firstColumn = cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        if (weekArrayType == CalendarAttr.WeekArrayType.Monday) {
            firstColumn = (firstColumn + 6) % 7;
        }
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -firstColumn);
        CalendarDate selected = adapter.getSelectedDate();
        for (int i = 0; i < CELLS; i++) {
            CalendarDate date = new CalendarDate(cursor.get(java.util.Calendar.YEAR),
                    cursor.get(java.util.Calendar.MONTH) + 1, cursor.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            if (date.getYear() * 12 + date.getMonth() < seedDate.getYear() * 12 + seedDate.getMonth()) {
                state = State.PAST_MONTH;
            } else if (date.getYear() * 12 + date.getMonth() > seedDate.getYear() * 12 + seedDate.getMonth()) {
                state = State.NEXT_MONTH;
            } else {
                state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            }
            days[i] = new Day(state, date);
            cells[i].setDay(days[i]);
            cells[i].refreshContent();
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int cellWidth = width / 7;
        int cellHeight = height / 6;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        int cellHeight = (b - t) / 6;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % 7) * cellWidth;
            int top = (i / 7) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
