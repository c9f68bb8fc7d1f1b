/*
 * Assigns OrganizationMeetingFragment's three view fields from an inflated layout, and clears them
 * on unbind.
 */
package com.taldedor.intelligentparty.view.integrity_construction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationMeetingFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards means the binding has been
   * released.
   */
  private OrganizationMeetingFragment target;

  public OrganizationMeetingFragment_ViewBinding(OrganizationMeetingFragment target,
      View source) {
    this.target = target;

    // Each call finds the view by id inside source and casts it to the class given; the quoted
    // field name appears in the error if the view is absent.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizationMeetingFragment target = this.target;
    // A repeated unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
