/*
 * Binds TaskStatisticsFragment's tab layout, pager and both pie charts from a source view by id,
 * and unbind releases them once.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class TaskStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a second call is detected.
     */
    private TaskStatisticsFragment target;

    public TaskStatisticsFragment_ViewBinding(TaskStatisticsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or has another type, so a renamed id fails as
        // soon as binding runs.
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.pcStatusStatistics1 = Utils.findRequiredViewAsType(source, R.id.pc_status_statistics1, "field 'pcStatusStatistics1'", PieChart.class);
        target.pcStatusStatistics2 = Utils.findRequiredViewAsType(source, R.id.pc_status_statistics2, "field 'pcStatusStatistics2'", PieChart.class);
    }

    @Override
    public void unbind() {
        TaskStatisticsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer refers
        // to the fragment even though it keeps a local copy for this call.
        this.target = null;

        // Nulling the four fields keeps the fragment from holding the old view hierarchy after its
        // views are gone.
        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.pcStatusStatistics1 = null;
        target.pcStatusStatistics2 = null;
    }
}
