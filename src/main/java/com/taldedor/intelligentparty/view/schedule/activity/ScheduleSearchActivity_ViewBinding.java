/*
 * Connects ScheduleSearchActivity's view fields and cancel button to the views of its layout and
 * releases them again. The constructor looks up each view by id and fails with an exception if one
 * is missing. It routes clicks on the cancel view through a debouncing listener to onBackClicked.
 * unbind clears the fields and the click listener; it sets the target to null, so a second call
 * throws.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleSearchActivity_ViewBinding implements Unbinder {
  private ScheduleSearchActivity target;

  private View cancelView;

  public ScheduleSearchActivity_ViewBinding(final ScheduleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.schedule_search_result = Utils.findRequiredViewAsType(source, R.id.schedule_search_result, "field 'schedule_search_result'", TextView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.schedule_search_content, "field 'etSearchContent'", EditText.class);
    target.search_lv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'search_lv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.schedule_cancle, "method 'onBackClicked'");
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps calls onBackClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedule_search_result = null;
    target.etSearchContent = null;
    target.search_lv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
