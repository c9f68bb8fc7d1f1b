/*
 * Connects CadreAssessmentAssessmentFragment's list, refresh layout and no-data text to their
 * views in the inflated layout, and unbind clears them. The stored target is nulled before the
 * fields, so a second unbind throws IllegalStateException rather than repeating.
 */
package com.taldedor.intelligentparty.view.cadreassessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentAssessmentFragment_ViewBinding implements Unbinder {
  private CadreAssessmentAssessmentFragment target;

  public CadreAssessmentAssessmentFragment_ViewBinding(CadreAssessmentAssessmentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CadreAssessmentAssessmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
