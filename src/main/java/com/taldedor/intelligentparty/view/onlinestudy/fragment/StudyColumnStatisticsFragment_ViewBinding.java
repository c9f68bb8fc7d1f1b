/*
 * ButterKnife-style binding for StudyColumnStatisticsFragment: the constructor looks up the tab
 * strip and the pager in the inflated source view and assigns them to the fragment, and unbind
 * clears those references again.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class StudyColumnStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * 学习栏目统计
     */
    private StudyColumnStatisticsFragment target;

    /**
     * Each lookup throws if the id is absent or the view has another type, so the layout must
     * contain both views.
     */
    public StudyColumnStatisticsFragment_ViewBinding(StudyColumnStatisticsFragment target, View source) {
        this.target = target;

        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StudyColumnStatisticsFragment target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
    }
}
