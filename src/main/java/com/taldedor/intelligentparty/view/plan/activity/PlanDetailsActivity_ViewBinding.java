/*
 * Binds PlanDetailsActivity's title, tab bar and pager from the source view into the activity's
 * fields. No click handlers are attached, so unbind only has to clear the three fields.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class PlanDetailsActivity_ViewBinding implements Unbinder {
    private PlanDetailsActivity target;

    /**
     * Each lookup fails at bind time if the id is missing or its view has the wrong type.
     */
    public PlanDetailsActivity_ViewBinding(PlanDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PlanDetailsActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;
    }
}
