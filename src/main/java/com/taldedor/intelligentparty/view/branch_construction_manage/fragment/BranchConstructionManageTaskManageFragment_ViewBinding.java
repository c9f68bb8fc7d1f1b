/*
 * Binds the task-manage fragment's tab strip and view pager from the inflated view and nulls them
 * on unbind. The required-view helper fails at bind time if either id is missing or has the wrong
 * type.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchConstructionManageTaskManageFragment_ViewBinding implements Unbinder {
    private BranchConstructionManageTaskManageFragment target;

    public BranchConstructionManageTaskManageFragment_ViewBinding(BranchConstructionManageTaskManageFragment target, View source) {
        this.target = target;

        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BranchConstructionManageTaskManageFragment target = this.target;
        // Repeated unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
    }
}
