/*
 * Looks up the fragment's tab strip and view pager in the inflated view and assigns them to the
 * fragment's fields, then clears them again on unbind. Each lookup goes through the library's
 * required-view helper, so a missing id or a view of the wrong type fails at bind time rather than
 * later.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchConstructionManageSpecialManageFragment_ViewBinding implements Unbinder {
    private BranchConstructionManageSpecialManageFragment target;

    public BranchConstructionManageSpecialManageFragment_ViewBinding(BranchConstructionManageSpecialManageFragment target, View source) {
        this.target = target;

        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BranchConstructionManageSpecialManageFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
    }
}
