/*
 * Binds BranchPartyFeeStatisticsActivity's title, pager and tab layout fields from source, and
 * sends debounced clicks on the back icon to close.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchPartyFeeStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private BranchPartyFeeStatisticsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back icon.
     */
    private View backView;

    public BranchPartyFeeStatisticsActivity_ViewBinding(final BranchPartyFeeStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each required view throws IllegalStateException naming its field if the id is missing
        // from source or the view has a different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        BranchPartyFeeStatisticsActivity target = this.target;
        // Unbinding twice throws an IllegalStateException rather than silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewPager = null;
        target.tabLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
