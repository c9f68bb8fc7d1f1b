/*
 * Connects the three view fields of CadreAssessmentListFragment to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentListFragment_ViewBinding implements Unbinder {

    private CadreAssessmentListFragment target;

    public CadreAssessmentListFragment_ViewBinding(CadreAssessmentListFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CadreAssessmentListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.rvList = null;
        target.tvNoData = null;
        target.smartRefreshLayout = null;
    }
}
