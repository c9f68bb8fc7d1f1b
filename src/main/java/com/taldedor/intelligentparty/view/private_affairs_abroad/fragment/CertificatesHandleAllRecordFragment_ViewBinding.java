/*
 * Connects the three view fields of CertificatesHandleAllRecordFragment to views in an inflated
 * layout and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificatesHandleAllRecordFragment_ViewBinding implements Unbinder {
  private CertificatesHandleAllRecordFragment target;

  public CertificatesHandleAllRecordFragment_ViewBinding(
      CertificatesHandleAllRecordFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. A missing or wrongly typed view fails here
    // with the quoted field name.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificatesHandleAllRecordFragment target = this.target;
    // A second unbind throws. After the first, the fragment's view fields are null, and its
    // network callbacks check for that before use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
