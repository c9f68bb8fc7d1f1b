/*
 * Connects a DemocracyLiveReportActivity to its inflated layout. The constructor looks up the
 * title, the list, the empty-state text and the refresh layout by id, stores them in the
 * activity's fields, and sends back-icon taps to onViewClicked. unbind reverses this: it nulls
 * those fields and removes the listener. It may run only once after construction.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.R;

public class DemocracyLiveReportActivity_ViewBinding implements Unbinder {
  private DemocracyLiveReportActivity target;

  private View viewIvBack;

  public DemocracyLiveReportActivity_ViewBinding(final DemocracyLiveReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or its view has another type, so a layout
    // mismatch fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    // The back icon has no field in the activity; viewIvBack keeps it so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DemocracyLiveReportActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.tvNoData = null;
    target.srlRefreshLayout = null;

    // Removing the listener stops the view from holding a reference to the unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
