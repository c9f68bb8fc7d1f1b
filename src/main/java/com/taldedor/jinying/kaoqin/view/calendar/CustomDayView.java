/*
 * Draws one day cell for the calendar library's DayView. refreshContent reads the cell's date and
 * state and updates three things in order: the date text with its today label and background, the
 * selection background with the text colour, and a marker driven by Utils.loadMarkData, a map
 * keyed by the date's string form. super.refreshContent runs last. copy returns a new cell built
 * from the same context and layout.
 */
package com.taldedor.jinying.kaoqin.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.Utils;

public class CustomDayView extends DayView {
    /**
     * Set once when the view is built; every refresh compares the cell's date against it to detect
     * today.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView dateText;
    private ImageView makerView;
    private View todayBackground;
    private View selectedBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = (TextView) findViewById(R.id.date);
        makerView = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent(){
        CalendarDate date = day.getDate();
        State state = day.getState();
        updateDateText(date);
        updateBackground(state);
        updateMaker(date, state);
        super.refreshContent();

    }

    private void updateMaker(CalendarDate date, State state) {
        // Dates with no entry in the mark data get no marker.
        if (!Utils.loadMarkData().containsKey(date.toString())) {
            makerView.setVisibility(GONE);
        } else {
            // A marked date still hides its marker when the cell is selected or is today. Here
            // today is matched by string form rather than equals.
            if (state!= State.SELECT&&!date.toString().equals(today.toString())) {
                makerView.setVisibility(VISIBLE);
                // A mark value of "0" enables the marker and any other value disables it; for
                // example, "1" leaves it visible but disabled.
                if (Utils.loadMarkData().get(date.toString()).equals("0")) {
                    makerView.setEnabled(true);
                } else {
                    makerView.setEnabled(false);
                }
            } else {
                makerView.setVisibility(GONE);
            }

        }
    }


    private void updateBackground(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateText.setTextColor(0xFFFFFFFF);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(GONE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }
    }

    private void updateDateText(CalendarDate date) {
        if (date != null) {
            // Today's cell shows a one-character label instead of its number, plus the today
            // background. When date is null, the text and background keep what they last showed.
            if (date.equals(today)) {
                dateText.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateText.setText(date.day + "");
                todayBackground.setVisibility(GONE);
            }
        }
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
