/*
 * Connects the detail activity's layout to that activity: it fills its title, tab layout and view
 * pager fields. A click on iv_back calls onViewClicked with no arguments. unbind clears the fields
 * and the back listener once, and a second call throws.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class PrivateAffairsAbroadDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private PrivateAffairsAbroadDetailActivity target;

    /**
     * Held only so unbind can detach its listener.
     */
    private View backView;

    public PrivateAffairsAbroadDetailActivity_ViewBinding(final PrivateAffairsAbroadDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // iv_back is the only clickable view bound here and has no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The activity's handler takes no view, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrivateAffairsAbroadDetailActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Removing the listener drops its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
