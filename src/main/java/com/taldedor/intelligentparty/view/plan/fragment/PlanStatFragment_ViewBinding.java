/*
 * Fills PlanStatFragment's three view fields from an inflated layout by id, and clears them again
 * in unbind. The fields stay set from the constructor until unbind runs, and unbind may run only
 * once.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

public class PlanStatFragment_ViewBinding implements Unbinder {
    private PlanStatFragment target;

    public PlanStatFragment_ViewBinding(PlanStatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type.
        // Its quoted text names the field in that error.
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    }

    @Override
    public void unbind() {
        PlanStatFragment target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.pieChart = null;
    }
}
