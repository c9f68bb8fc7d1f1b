/*
 * Binds the list, pull-to-refresh layout and empty-state text of TaskManageFragment from an
 * inflated view tree, and clears those fields on unbind.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskManageFragment_ViewBinding implements Unbinder {

    private TaskManageFragment target;

    public TaskManageFragment_ViewBinding(TaskManageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has the wrong view type, so the fragment's
        // layout must define all three.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskManageFragment target = this.target;
        // The target is cleared below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
