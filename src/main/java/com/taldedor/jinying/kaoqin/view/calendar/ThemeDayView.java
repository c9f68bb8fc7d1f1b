/*
 * Draws a plainer calendar day cell than CustomDayView. refreshContent gives today's date a
 * one-character label and its background, and shows the selection background for a selected cell.
 * It changes neither text colour nor any marker, then calls super.refreshContent last. copy
 * returns a new cell with the same context and layout.
 */
package com.taldedor.jinying.kaoqin.view.calendar;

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
     * Set once per view and compared with each cell's date through equals.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView dateText;
    private ImageView makerView;
    private View todayBackground;
    private View selectedBackground;

    public ThemeDayView(Context context, int layoutResource) {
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

        // A null date leaves the text and today background as they last were.
        if(date != null){
            if(date.equals(today)){
                dateText.setText("今");
                todayBackground.setVisibility(VISIBLE);
            } else {
                dateText.setText(date.day+"");
                todayBackground.setVisibility(GONE);
            }
        }
        // Only the selected state shows the background, and every other state hides it, so
        // recycled cells do not keep a stale highlight.
        if(state == State.SELECT){
            selectedBackground.setVisibility(VISIBLE);
        } else {
            selectedBackground.setVisibility(GONE);
        }

        super.refreshContent();

    }

    @Override
    public IDayRenderer copy() {
        return new ThemeDayView(context, layoutResource);
    }
}
