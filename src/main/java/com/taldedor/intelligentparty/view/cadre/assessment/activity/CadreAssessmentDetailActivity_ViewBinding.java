/*
 * Binds the detail activity's tab layout, pager and title views from the inflated layout, and
 * wires the back icon to onViewClicked through a debouncing listener. unbind reverses this: it
 * nulls the activity's view fields and detaches the click listener.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CadreAssessmentDetailActivity_ViewBinding implements Unbinder {
    private CadreAssessmentDetailActivity target;

    private View viewBack;

    /**
     * findRequiredViewAsType and findRequiredView fail if an id is missing or has the wrong type.
     * viewBack is kept so unbind can remove its listener.
     */
    public CadreAssessmentDetailActivity_ViewBinding(final CadreAssessmentDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CadreAssessmentDetailActivity target = this.target;
        // A second unbind call finds target already null and throws, so bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
