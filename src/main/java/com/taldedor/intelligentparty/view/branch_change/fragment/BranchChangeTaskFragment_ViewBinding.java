/*
 * Links BranchChangeTaskFragment's three view fields to views in its inflated layout by id, and
 * nulls them on unbind. The layout must provide rv_list, srl_refreshLayout and tv_no_data with
 * matching types, or findRequiredViewAsType throws.
 */
package com.taldedor.intelligentparty.view.branch_change.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchChangeTaskFragment_ViewBinding implements Unbinder {
    private BranchChangeTaskFragment target;

    public BranchChangeTaskFragment_ViewBinding(BranchChangeTaskFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchChangeTaskFragment target = this.target;
        // A second unbind throws because target was already cleared. The nulled fields are what
        // the fragment's showData and result callbacks test for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
