/*
 * ButterKnife binder for the audit record fragment. The constructor looks up the refresh layout,
 * the record list and the empty-state text in the fragment's view, and unbind sets those fields
 * back to null.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationDevelopAuditRecordFragment_ViewBinding implements Unbinder {
  private OrganizationDevelopAuditRecordFragment target;

  public OrganizationDevelopAuditRecordFragment_ViewBinding(
      OrganizationDevelopAuditRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if an id is missing from the layout or the
    // view has a different type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvRecordList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizationDevelopAuditRecordFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvRecordList = null;
    target.tvNoData = null;
  }
}
