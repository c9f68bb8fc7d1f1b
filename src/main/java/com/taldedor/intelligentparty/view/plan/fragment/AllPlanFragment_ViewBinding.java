/*
 * Looks up the list, refresh layout and empty-state text by id into AllPlanFragment's fields, and
 * unbind clears them again. A missing or mistyped view makes the constructor's lookup throw;
 * unbind may run once, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllPlanFragment_ViewBinding implements Unbinder {
    private AllPlanFragment target;

    public AllPlanFragment_ViewBinding(final AllPlanFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        AllPlanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fields are null, so fragment code touching them gets a
        // NullPointerException.
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;

    }
}
