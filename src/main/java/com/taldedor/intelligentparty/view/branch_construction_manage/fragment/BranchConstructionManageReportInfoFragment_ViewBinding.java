/*
 * Connects the tab layout and view pager fields of BranchConstructionManageReportInfoFragment to
 * the layout by id in the constructor, failing if either is missing, and unbind sets them back to
 * null.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchConstructionManageReportInfoFragment_ViewBinding implements Unbinder {
    private BranchConstructionManageReportInfoFragment target;

    public BranchConstructionManageReportInfoFragment_ViewBinding(BranchConstructionManageReportInfoFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BranchConstructionManageReportInfoFragment target = this.target;
        // Setting target to null marks the binding as released, so a second unbind throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
