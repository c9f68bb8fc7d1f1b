/*
 * Binds TaskMilestoneManageFragment's refresh layout, list, empty-state text and add-milestone row
 * from the inflated layout, and sends clicks on the row to the fragment's onClick through a
 * debouncing listener. The row view is kept in addMilestoneView so unbind can remove its listener
 * after clearing the fragment's fields. unbind throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskMilestoneManageFragment_ViewBinding implements Unbinder {
  private TaskMilestoneManageFragment target;

  private View addMilestoneView;

  public TaskMilestoneManageFragment_ViewBinding(final TaskMilestoneManageFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_milestone, "field 'llAddMilestone' and method 'onClick'");
    target.llAddMilestone = Utils.castView(view, R.id.ll_add_milestone, "field 'llAddMilestone'", LinearLayout.class);
    // Kept apart from the fragment field because unbind nulls that field before it detaches the
    // listener.
    addMilestoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskMilestoneManageFragment target = this.target;
    // target doubles as the bound flag: it is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.tvNoData = null;
    target.llAddMilestone = null;

    addMilestoneView.setOnClickListener(null);
    addMilestoneView = null;
  }
}
