/*
 * Binds the three views of MainDutyTaskManageContentFragment from the inflated layout and clears
 * them again. The constructor looks each view up by id and type in source. unbind nulls the
 * fields, which is why the fragment's callbacks check for null views before using them.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainDutyTaskManageContentFragment_ViewBinding implements Unbinder {
  private MainDutyTaskManageContentFragment target;

  public MainDutyTaskManageContentFragment_ViewBinding(MainDutyTaskManageContentFragment target,
      View source) {
    this.target = target;

    // Each view is required, so binding fails at once if the layout lacks one of these ids or it
    // has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MainDutyTaskManageContentFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
