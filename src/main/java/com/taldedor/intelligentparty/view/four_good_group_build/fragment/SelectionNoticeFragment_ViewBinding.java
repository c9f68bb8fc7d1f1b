/*
 * Fills SelectionNoticeFragment's three view fields from an inflated layout by id, and nulls them
 * on unbind.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectionNoticeFragment_ViewBinding implements Unbinder {
  private SelectionNoticeFragment target;

  /**
   * Required lookups throw if a view is absent or has a different type, so a layout mismatch shows
   * up at bind time.
   */
  public SelectionNoticeFragment_ViewBinding(SelectionNoticeFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectionNoticeFragment target = this.target;
    // Because target is nulled first, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected while the fragment lives on.
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
