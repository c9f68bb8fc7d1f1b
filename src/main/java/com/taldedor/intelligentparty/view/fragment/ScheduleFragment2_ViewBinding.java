/*
 * Binds the views of ScheduleFragment2's layout to its fields and routes five clickable views to
 * its methods through Butter Knife. The constructor looks up each view by id in the source view; a
 * required lookup throws if the id is missing or the view has the wrong type. It attaches
 * debouncing click listeners that forward to add, search, sheduleMonthLeft, sheduleMonthRight and
 * sheduleMonthData. unbind reverses this by nulling the fragment's view fields and detaching each
 * listener, and it can run only once.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.haibin.calendarview.CalendarView;

public class ScheduleFragment2_ViewBinding implements Unbinder {
  private ScheduleFragment2 target;

  /**
   * Each clickable view is kept so unbind can remove its listener. date_linear has no fragment
   * field and is held only here.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewDateLinear;

  private View viewTvSearchRed;

  private View viewTvAddRed;

  public ScheduleFragment2_ViewBinding(final ScheduleFragment2 target, View source) {
    this.target = target;

    View view;
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'tvMonth'", TextView.class);
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_red, "field 'tv_add_red' and method 'add'");
    target.tv_add_red = Utils.castView(view, R.id.tv_add_red, "field 'tv_add_red'", TextView.class);
    viewTvAddRed = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the create screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_red, "field 'tv_search_red' and method 'search'");
    target.tv_search_red = Utils.castView(view, R.id.tv_search_red, "field 'tv_search_red'", TextView.class);
    viewTvSearchRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.schedule_month_size = Utils.findRequiredViewAsType(source, R.id.schedule_month_size, "field 'schedule_month_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'sheduleMonthLeft'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sheduleMonthLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'sheduleMonthRight'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sheduleMonthRight();
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // date_linear binds only a method, so the view is not cast and is stored only in
    // viewDateLinear.
    view = Utils.findRequiredView(source, R.id.date_linear, "method 'sheduleMonthData'");
    viewDateLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sheduleMonthData();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleFragment2 target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMonth = null;
    target.rvToDoList = null;
    target.tv_add_red = null;
    target.tv_search_red = null;
    target.schedule_month_size = null;
    target.iv_left = null;
    target.iv_right = null;
    target.calendarView = null;

    // Removing the listeners stops later clicks from calling into a fragment whose view fields are
    // now null.
    viewTvAddRed.setOnClickListener(null);
    viewTvAddRed = null;
    viewTvSearchRed.setOnClickListener(null);
    viewTvSearchRed = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewDateLinear.setOnClickListener(null);
    viewDateLinear = null;
  }
}
