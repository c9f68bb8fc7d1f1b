/*
 * Finds the task list's recycler, refresh layout and empty-state text in the inflated view and
 * stores them in the fragment's fields. unbind nulls those fields, and it can succeed only once.
 * The content fragment's null checks on srlRefreshLayout and tvNoData guard against the cleared
 * fields.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchConstructionManageTaskManageContentFragment_ViewBinding implements Unbinder {
    private BranchConstructionManageTaskManageContentFragment target;

    public BranchConstructionManageTaskManageContentFragment_ViewBinding(BranchConstructionManageTaskManageContentFragment target, View source) {
        this.target = target;

        // The required-view helper fails at bind time if the id is missing or the view has another
        // type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchConstructionManageTaskManageContentFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
