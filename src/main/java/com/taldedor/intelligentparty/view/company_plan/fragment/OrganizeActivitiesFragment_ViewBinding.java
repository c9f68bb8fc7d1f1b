/*
 * Links the fragment's list, refresh layout and no-data text to their views by id on creation, and
 * clears those references on unbind.
 */
package com.taldedor.intelligentparty.view.company_plan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizeActivitiesFragment_ViewBinding implements Unbinder {
  private OrganizeActivitiesFragment target;

  /**
   * Each required lookup fails right away if the id is absent or the view has another type, and
   * the quoted field name appears only in that error.
   */
  public OrganizeActivitiesFragment_ViewBinding(OrganizeActivitiesFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizeActivitiesFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
