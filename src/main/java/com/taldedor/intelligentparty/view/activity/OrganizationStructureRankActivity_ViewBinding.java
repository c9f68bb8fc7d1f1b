/*
 * Connects the rank activity's view fields and back-button handler to views in the inflated
 * layout, and later detaches them. The constructor looks up each id, and lookup throws if a view
 * is missing or has the wrong type, naming the field in the message. It keeps the back view so
 * unbind can remove its listener. unbind may run only once: it nulls the target first, so a second
 * call throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationStructureRankActivity_ViewBinding implements Unbinder {
  private OrganizationStructureRankActivity target;

  /**
   * Kept only so unbind can clear the click listener that the constructor set on this view.
   */
  private View backView;

  public OrganizationStructureRankActivity_ViewBinding(final OrganizationStructureRankActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'rvRankList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so close() is not called twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationStructureRankActivity target = this.target;
    // A null target means unbind already ran, and calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRankList = null;
    target.tvNoData = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
