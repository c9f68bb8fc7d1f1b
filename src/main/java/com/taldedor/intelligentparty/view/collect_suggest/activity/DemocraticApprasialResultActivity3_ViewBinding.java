/*
 * Connects DemocraticApprasialResultActivity3 to its inflated layout. The constructor looks up the
 * four required views, assigns them to the activity's fields, and routes back-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing those fields and
 * the click listener, and it can run only once.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemocraticApprasialResultActivity3_ViewBinding implements Unbinder {
  private DemocraticApprasialResultActivity3 target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  public DemocraticApprasialResultActivity3_ViewBinding(final DemocraticApprasialResultActivity3 target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DemocraticApprasialResultActivity3 target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here because the first call
    // set it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
