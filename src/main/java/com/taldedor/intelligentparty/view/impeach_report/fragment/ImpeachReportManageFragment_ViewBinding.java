/*
 * Binds the three view fields of ImpeachReportManageFragment from the inflated layout with
 * ButterKnife and clears them again on unbind. Each lookup is required, so a missing id or wrong
 * view type fails at bind time instead of later in the fragment.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImpeachReportManageFragment_ViewBinding implements Unbinder {
    private ImpeachReportManageFragment target;

    public ImpeachReportManageFragment_ViewBinding(ImpeachReportManageFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        ImpeachReportManageFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call. Nulling the
        // fields lets the fragment drop its references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
