/*
 * Binds MeetSystemAskLeaveActivity's title, commit button, tab layout and pager from a root view.
 * Clicks on the commit text and the back icon go to onViewClicked through debouncing listeners,
 * and unbind undoes all of this once.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetSystemAskLeaveActivity_ViewBinding implements Unbinder {
    private MeetSystemAskLeaveActivity target;

    private View viewTvCommit;

    private View viewIvBack;

    public MeetSystemAskLeaveActivity_ViewBinding(final MeetSystemAskLeaveActivity target,
            View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The commit view is both a field and a click source, so it is also kept in viewTvCommit
        // for unbind to detach.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", SlidingTabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // The back icon is bound only for clicks, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeetSystemAskLeaveActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
