/*
 * Calendar day cell: the cell whose date equals the stored today value shows the text 今 and a
 * today background, and any other cell shows its day number. A selection background appears while
 * the day's state is SELECT. copy() builds a fresh view from the same layout resource each time
 * the calendar asks for another cell.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import com.ldf.calendar.interf.IDayRenderer;

public class ThemeDayView extends DayView {

    /**
     * Set once when this view is built. Each copy from copy() gets its own.
     */
    private final CalendarDate today;
    private View todayBackground;
    private View selectedBackground;
    private TextView dateText;
    private ImageView markerView;

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);

        today = new CalendarDate();
        dateText = findViewById(R.id.date);
        markerView = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        // When the date is null, the text and today background are left as they were.
        if (date != null) {
            // Compared with the CalendarDate built by the no-argument constructor when this view
            // was created.
            if (date.equals(today)) {
                dateText.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateText.setText(date.day + "");
                todayBackground.setVisibility(GONE);
            }
        }

        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
        } else {
            selectedBackground.setVisibility(GONE);
        }
        // super.refreshContent() runs last, after these views are updated.
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        return new ThemeDayView(context, layoutResource);
    }

}
