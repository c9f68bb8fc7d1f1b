/*
 * Connects the fragment's three view fields to views in the inflated layout and clears them again
 * on unbind. Each lookup is required, so a missing view or one of the wrong type fails during
 * binding with a message naming the field.
 */
package com.taldedor.intelligentparty.view.research.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResearchReportFragment_ViewBinding implements Unbinder {
  private ResearchReportFragment target;

  public ResearchReportFragment_ViewBinding(ResearchReportFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchReportFragment target = this.target;
    // unbind can run only once, because target is nulled next and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
