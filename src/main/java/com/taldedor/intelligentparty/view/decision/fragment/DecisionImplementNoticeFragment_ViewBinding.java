/*
 * Attaches DecisionImplementNoticeFragment's list, refresh layout and no-data text from a root
 * view, and detaches them on unbind.
 */
package com.taldedor.intelligentparty.view.decision.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DecisionImplementNoticeFragment_ViewBinding implements Unbinder {
  private DecisionImplementNoticeFragment target;

  public DecisionImplementNoticeFragment_ViewBinding(DecisionImplementNoticeFragment target,
      View source) {
    this.target = target;

    // Lookups fail with an exception naming the quoted field when the id is absent or the view
    // type differs.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DecisionImplementNoticeFragment target = this.target;
    // target is read and cleared before the fields, so a repeated unbind throws
    // IllegalStateException instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the old views.
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
