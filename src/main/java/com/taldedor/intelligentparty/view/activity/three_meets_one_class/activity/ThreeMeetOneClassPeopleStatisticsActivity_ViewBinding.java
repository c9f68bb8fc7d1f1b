/*
 * Binds ThreeMeetOneClassPeopleStatisticsActivity's views by id into its @BindView fields and
 * attaches debounced click listeners that call more, filter and close on the activity. unbind
 * clears those fields, removes the listeners, and throws if it is called a second time. If a
 * required view is missing from the layout, the lookup throws, and its error message uses the
 * field or method description passed alongside the id.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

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

  /**
   * The three clicked views are kept here only so unbind can remove their listeners; tv_filter and
   * iv_back are never stored on the activity.
   */
  private View ivMoreView;

  private View tvFilterView;

  private View ivBackView;

  public ThreeMeetOneClassPeopleStatisticsActivity_ViewBinding(
      final ThreeMeetOneClassPeopleStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // iv_more is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'more'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'filter'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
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
    // Clearing target first makes any later call to unbind fail the null check above.
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivMore = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
