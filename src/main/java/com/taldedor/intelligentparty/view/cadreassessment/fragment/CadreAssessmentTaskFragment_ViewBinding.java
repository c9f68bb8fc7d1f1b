/*
 * Binds the fragment's list, refresh layout and empty-state text from the inflated layout, and
 * clears them again on unbind. The constructor must run before the fragment touches these fields,
 * and unbind may run only once.
 */
package com.taldedor.intelligentparty.view.cadreassessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentTaskFragment_ViewBinding implements Unbinder {
    private CadreAssessmentTaskFragment target;

    public CadreAssessmentTaskFragment_ViewBinding(CadreAssessmentTaskFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has a different type, so a
        // layout mismatch fails at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        CadreAssessmentTaskFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
