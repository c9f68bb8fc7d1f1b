/*
 * Connects the three view fields of BranchConstructionManageReportInfoContentFragment to the
 * layout. The constructor finds each view in source by id and casts it, failing when a required
 * view is absent, and unbind clears those fields again. unbind works once; a second call throws
 * because target is already null.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchConstructionManageReportInfoContentFragment_ViewBinding implements Unbinder {
    private BranchConstructionManageReportInfoContentFragment target;

    public BranchConstructionManageReportInfoContentFragment_ViewBinding(BranchConstructionManageReportInfoContentFragment target, View source) {
        this.target = target;

        // The quoted field names only label the error raised when a view with that id is missing.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchConstructionManageReportInfoContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
