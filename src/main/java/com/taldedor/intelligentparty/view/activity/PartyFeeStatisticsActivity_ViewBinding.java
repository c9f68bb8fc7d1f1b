/*
 * Butter Knife binding for PartyFeeStatisticsActivity. It assigns the title, pager and tab views
 * by id and sends back clicks to close. unbind clears these fields and the listener, and throws if
 * called a second time.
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

public class PartyFeeStatisticsActivity_ViewBinding implements Unbinder {
    private PartyFeeStatisticsActivity target;
    /**
     * Kept only so that unbind can detach the back listener.
     */
    private View closeView;

    public PartyFeeStatisticsActivity_ViewBinding(PartyFeeStatisticsActivity target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'close'");
        this.closeView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PartyFeeStatisticsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.viewPager = null;
            target.tabLayout = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
