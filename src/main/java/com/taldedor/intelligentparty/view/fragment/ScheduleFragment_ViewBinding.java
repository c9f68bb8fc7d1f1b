/*
 * Binds ScheduleFragment's list, text views, calendar layout and calendar view to its fields by
 * id, and routes clicks on fl_current to its addSchedule method. unbind clears those fields and
 * the listener, and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * fl_current has no field in the fragment, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewFlCurrent;

  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", RecyclerView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // This is a required lookup: a layout without fl_current makes binding fail in the constructor
    // rather than later on click.
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'addSchedule'");
    viewFlCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSchedule();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToDoList = null;
    target.tvMonthDay = null;
    target.tvYear = null;
    target.tvLunar = null;
    target.calendarLayout = null;
    target.calendarView = null;

    viewFlCurrent.setOnClickListener(null);
    viewFlCurrent = null;
  }
}
