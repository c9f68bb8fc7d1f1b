/*
 * Binds CadreAssessmentActivity's tab layout, pager, title and toolbar icons to its fields and
 * sends clicks on iv_more, iv_icon2 and iv_back to onViewClicked through debouncing listeners.
 * unbind nulls the fields and detaches those listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CadreAssessmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes a second unbind throw.
     */
    private CadreAssessmentActivity target;

    /**
     * Kept only so unbind can remove their click listeners; viewBack has no activity field of its
     * own.
     */
    private View viewMore;
    private View viewIcon;
    private View viewBack;

    public CadreAssessmentActivity_ViewBinding(final CadreAssessmentActivity target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id is iv_icon2, but the field is named ivIcon; the description string records both
        // for error messages.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
        viewIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Back has only a click binding and no field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CadreAssessmentActivity target = this.target;
        // Fails fast when bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivMore = null;
        target.ivIcon = null;
        target.tvTitle = null;

        // Detaching the listeners drops the views' references to the activity.
        viewMore.setOnClickListener(null);
        viewMore = null;

        viewIcon.setOnClickListener(null);
        viewIcon = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
