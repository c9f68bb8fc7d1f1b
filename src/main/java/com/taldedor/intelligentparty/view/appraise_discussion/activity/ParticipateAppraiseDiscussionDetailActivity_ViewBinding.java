/*
 * Binds ParticipateAppraiseDiscussionDetailActivity's title, tab layout and view pager fields to
 * views found by id under source, and routes back-icon clicks to onClick. unbind reverses this
 * once.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ParticipateAppraiseDiscussionDetailActivity_ViewBinding implements Unbinder {
    private ParticipateAppraiseDiscussionDetailActivity target;

    /**
     * Held only so unbind can remove its listener. The activity keeps no field for this view.
     */
    private View backView;

    public ParticipateAppraiseDiscussionDetailActivity_ViewBinding(final ParticipateAppraiseDiscussionDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Debouncing drops a repeat tap that arrives before the first is handled, so a quick
        // double tap runs finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ParticipateAppraiseDiscussionDetailActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops the reference it holds to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
