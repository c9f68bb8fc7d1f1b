/*
 * Binds ThreeMeetOneClassPeopleStatisticsActivity to its layout. The constructor stores each view
 * found by id in the activity's fields and sends clicks on the more icon, the filter text and the
 * back icon to more, filter and close. unbind clears those fields and listeners once; calling it
 * again throws.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThreeMeetOneClassPeopleStatisticsActivity_ViewBinding implements Unbinder {
  private ThreeMeetOneClassPeopleStatisticsActivity target;

  private View moreView;

  /**
   * Kept only so unbind can remove the filter view's listener; the activity has no field for that
   * view.
   */
  private View filterView;

  private View backView;

  public ThreeMeetOneClassPeopleStatisticsActivity_ViewBinding(
      final ThreeMeetOneClassPeopleStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is absent or the view has another
    // class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // This view is looked up once, stored as ivMore, and given the listener that opens the export
    // menu.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'more'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    // The listener is debounced, so repeated taps before it re-enables call more only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'filter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ThreeMeetOneClassPeopleStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw at the check above.
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivMore = null;

    // Listeners are removed through the views kept here, because the activity's fields are already
    // null and filter and back have no fields there.
    moreView.setOnClickListener(null);
    moreView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
