/*
 * Binds the list, pull-to-refresh layout and empty-state text of QuarterlyReportInfoFragment from
 * an inflated view tree, and clears those three fields again on unbind.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuarterlyReportInfoFragment_ViewBinding implements Unbinder {

    private QuarterlyReportInfoFragment target;

    public QuarterlyReportInfoFragment_ViewBinding(QuarterlyReportInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type,
        // so the layout must contain all three ids.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        QuarterlyReportInfoFragment target = this.target;
        // The target is nulled below, so calling unbind a second time fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
