/*
 * Connects CadreAssessmentNoticeFragment's rvList, srlRefreshLayout and tvNoData to their views in
 * the layout, and unbind clears them. Because the target is nulled before the fields, a repeated
 * unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.cadreassessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentNoticeFragment_ViewBinding implements Unbinder {
  private CadreAssessmentNoticeFragment target;

  public CadreAssessmentNoticeFragment_ViewBinding(CadreAssessmentNoticeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws straight away if the id is not in the layout or the view has a different
    // type, and the message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CadreAssessmentNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
