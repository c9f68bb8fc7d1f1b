/*
 * Binds ImpeachReportActivity's title, tab layout and pager fields to layout views and routes
 * back-icon clicks to its no-argument onViewClicked. unbind nulls those fields, removes the back
 * listener and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ImpeachReportActivity_ViewBinding implements Unbinder {
    private ImpeachReportActivity target;

    /**
     * Held only so unbind can detach its click listener; the activity has no field for this view.
     */
    private View viewIvBack;

    public ImpeachReportActivity_ViewBinding(final ImpeachReportActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the layout lacks the id, naming the
        // field or method that needed it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ImpeachReportActivity target = this.target;
        // The first unbind nulls target, so this check turns a repeat call into a clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
