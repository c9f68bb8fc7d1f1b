/*
 * Finds the list, refresh layout and empty-state views of CertificatesApplyLettersHandleFragment
 * in its inflated view and stores them in the fragment's fields, then nulls them in unbind.
 * findRequiredViewAsType throws if an id is missing or has another view type, and the field
 * description is used in that error. After unbind, the fragment's null checks on srlRefreshLayout
 * and tvNoData stop late callbacks from touching these views.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificatesApplyLettersHandleFragment_ViewBinding implements Unbinder {
  private CertificatesApplyLettersHandleFragment target;

  public CertificatesApplyLettersHandleFragment_ViewBinding(
      CertificatesApplyLettersHandleFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificatesApplyLettersHandleFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
