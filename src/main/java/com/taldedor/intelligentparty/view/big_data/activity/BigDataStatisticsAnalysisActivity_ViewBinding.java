/*
 * Connects the activity's annotated fields and click handler to views found in the inflated
 * layout, and undoes that on unbind. Both the back and role areas call the activity's onClick
 * through debounced listeners, and unbind clears the fields and listeners.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BigDataStatisticsAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private BigDataStatisticsAnalysisActivity target;

    /**
     * Kept so unbind can remove the click listeners from these views.
     */
    private View llBackView;
    private View llRoleView;

    public BigDataStatisticsAnalysisActivity_ViewBinding(final BigDataStatisticsAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
        llRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BigDataStatisticsAnalysisActivity target = this.target;
        // Unbinding twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvRole = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        llRoleView.setOnClickListener(null);
        llRoleView = null;
    }
}
