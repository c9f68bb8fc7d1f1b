/*
 * Connects BranchChangeReportFragment's three view fields to the views with matching ids in its
 * inflated layout, and clears them on unbind. The layout must contain rv_list, srl_refreshLayout
 * and tv_no_data of the given types, or findRequiredViewAsType throws.
 */
package com.taldedor.intelligentparty.view.branch_change.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchChangeReportFragment_ViewBinding implements Unbinder {
    private BranchChangeReportFragment target;

    public BranchChangeReportFragment_ViewBinding(BranchChangeReportFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchChangeReportFragment target = this.target;
        // A second unbind throws because target is already null. The nulled fields are what the
        // fragment's later null checks detect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
