/*
 * Binds the list, refresh layout and empty-label views of CertificatesHandleToHandleFragment from
 * the inflated layout, and clears them on unbind.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificatesHandleToHandleFragment_ViewBinding implements Unbinder {
  private CertificatesHandleToHandleFragment target;

  public CertificatesHandleToHandleFragment_ViewBinding(
      CertificatesHandleToHandleFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here immediately rather than leaving a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificatesHandleToHandleFragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks notice that its views are gone.
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
