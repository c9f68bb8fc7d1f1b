package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TodoFragment_ViewBinding implements Unbinder {
  private TodoFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivAddView;

  public TodoFragment_ViewBinding(final TodoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the id is missing or its view is of another type.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendar'", MaterialCalendarView.class);
    target.eventsListView = Utils.findRequiredViewAsType(source, R.id.lv_main_events, "field 'eventsListView'", ListView.class);
    target.selectDay = Utils.findRequiredViewAsType(source, R.id.txt_main_show_select_day, "field 'selectDay'", TextView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'noDataView'");
    // A single lookup serves both the ivAdd field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'addSchedule'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // A debouncing listener drops rapid repeat taps, so addSchedule starts AddEventActivity once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addSchedule(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TodoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.eventsListView = null;
    target.selectDay = null;
    target.noDataView = null;
    target.ivAdd = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
