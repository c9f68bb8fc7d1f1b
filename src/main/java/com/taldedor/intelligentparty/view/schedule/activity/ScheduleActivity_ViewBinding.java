/*
 * Binds nine of ScheduleActivity's view fields and connects four click targets to its back,
 * search, add and sheduleMonthData methods. Each click goes through a DebouncingOnClickListener.
 * The constructor finds every view as required, so a missing id or a wrong type fails while
 * binding. unbind nulls the fields, removes the four listeners and refuses a second call.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.ldf.calendar.view.MonthPager;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners. date_linear
   * has no field in the activity, so viewDateLinear is its only reference.
   */
  private View viewBack;

  private View viewSearch;

  private View viewAdd;

  private View viewDateLinear;

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    // This variable is reused for every view that both fills a field and gets a click listener.
    View view;
    // findRequiredView and castView are separate steps because the same view is also given a
    // listener below. The description string appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    // The listener captures target, which is why unbind must clear it. DebouncingOnClickListener
    // filters out clicks that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_red, "field 'iv_search_red' and method 'search'");
    target.iv_search_red = Utils.castView(view, R.id.iv_search_red, "field 'iv_search_red'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_red, "field 'iv_add_red' and method 'add'");
    target.iv_add_red = Utils.castView(view, R.id.iv_add_red, "field 'iv_add_red'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add(clicked);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'tvMonth'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", RecyclerView.class);
    target.schedule_month_size = Utils.findRequiredViewAsType(source, R.id.schedule_month_size, "field 'schedule_month_size'", TextView.class);
    // Only a method is bound for date_linear, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.date_linear, "method 'sheduleMonthData'");
    viewDateLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sheduleMonthData(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.iv_search_red = null;
    target.iv_add_red = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.monthPager = null;
    target.rvToDoList = null;
    target.schedule_month_size = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes that capture target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewDateLinear.setOnClickListener(null);
    viewDateLinear = null;
  }
}
