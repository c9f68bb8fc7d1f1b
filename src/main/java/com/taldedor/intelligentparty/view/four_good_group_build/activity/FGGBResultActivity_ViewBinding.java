/*
 * Connects FGGBResultActivity to its layout by storing four required views on its fields.
 * Back-arrow clicks, with rapid repeats dropped, are routed to the parameterless onViewClicked.
 * unbind, which can run only once, nulls those fields and removes the listener.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FGGBResultActivity_ViewBinding implements Unbinder {
  private FGGBResultActivity target;

  private View viewIvBack;

  public FGGBResultActivity_ViewBinding(final FGGBResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back arrow has no field on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FGGBResultActivity target = this.target;
    // target doubles as the already-unbound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
