/*
 * Binds StudyRankingFragment's five view fields by id from the inflated view and releases them on
 * unbind. The constructor must run before the fragment touches those fields, and unbind may be
 * called only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyRankingFragment_ViewBinding implements Unbinder {
    private StudyRankingFragment target;

    /**
     * Each findRequiredViewAsType throws with the quoted field description if the id is missing or
     * the view is the wrong class, so a layout that drops any of these ids fails here rather than
     * at first use.
     */
    public StudyRankingFragment_ViewBinding(StudyRankingFragment target, View view) {
        this.target = target;

        target.tvDeptName = Utils.findRequiredViewAsType(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.llDept = Utils.findRequiredViewAsType(view, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        StudyRankingFragment target = this.target;
        // Guarding on target makes a repeated unbind throw instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeptName = null;
        target.llDept = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
