/*
 * Binds CiteFragment's list, refresh layout and empty-state label to views in the inflated layout,
 * and clears them on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails at once with the quoted field name. unbind nulls all three fields. It throws
 * IllegalStateException if it was already called, because the first call clears target.
 */
package com.taldedor.intelligentparty.view.cite.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CiteFragment_ViewBinding implements Unbinder {
  private CiteFragment target;

  @UiThread
  public CiteFragment_ViewBinding(CiteFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
