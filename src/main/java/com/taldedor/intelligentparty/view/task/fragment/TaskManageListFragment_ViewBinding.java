/*
 * Binds the three views that the list fragment declares with @BindView, looking each one up by id
 * in the inflated layout. If a view is missing or has the wrong type, it fails with the quoted
 * field name, and unbind clears all three fields.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskManageListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held only so unbind can reach its fields.
   */
  private TaskManageListFragment target;

  public TaskManageListFragment_ViewBinding(TaskManageListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoDada = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoDada'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskManageListFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.tvNoDada = null;
  }
}
