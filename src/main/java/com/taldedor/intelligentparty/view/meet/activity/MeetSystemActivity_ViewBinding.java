/*
 * Connects MeetSystemActivity's annotated fields to views found under a given root view. It routes
 * clicks on the back, search and more icons to onViewClicked through debouncing listeners. The
 * constructor does all the lookups and wiring, and unbind reverses them once by nulling the fields
 * and detaching the listeners.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetSystemActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MeetSystemActivity target;

    private View viewIvIcon2;

    private View viewIvMore;

    private View viewIvBack;

    public MeetSystemActivity_ViewBinding(final MeetSystemActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the id is absent, so the layout must contain every bound id.
        // The view is also kept in viewIvIcon2 so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        viewIvIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'stlTabLayout'", SlidingTabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // The back icon has a click handler but no field, so it is kept only in viewIvBack.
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
        MeetSystemActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.stlTabLayout = null;
        target.vpViewPager = null;

        // Removing the listeners drops their captured reference to the activity.
        viewIvIcon2.setOnClickListener(null);
        viewIvIcon2 = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
