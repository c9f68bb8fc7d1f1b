/*
 * Connects the tab layout, view pager, more icon, search icon and title of the meeting management
 * screen to PartyMeetingManageActivity2. It sends clicks on the more, search and back icons to
 * onViewClicked. unbind must be called only once. It nulls those five fields and removes the three
 * listeners.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

/**
 * @ClassName PartyMeetingManageActivity2_ViewBinding
 */
public class PartyMeetingManageActivity2_ViewBinding implements Unbinder {
    /**
     * The target is cleared in unbind, so a null value shows that the bindings have been released.
     */
    private PartyMeetingManageActivity2 target;

    private View moreView;
    private View iconView;
    private View backView;

    public PartyMeetingManageActivity2_ViewBinding(final PartyMeetingManageActivity2 target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ivIcon field is filled from the iv_icon2 id. This is the id that onViewClicked
        // checks to open search or the filter screen.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back icon gets a click listener only. No field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PartyMeetingManageActivity2 target = this.target;
        // A second call to unbind throws here instead of dereferencing views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivMore = null;
        target.ivIcon = null;
        target.tvTitle = null;

        // Removing each listener drops its anonymous class's reference to the activity, and then
        // the stored view reference is released.
        moreView.setOnClickListener(null);
        moreView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
