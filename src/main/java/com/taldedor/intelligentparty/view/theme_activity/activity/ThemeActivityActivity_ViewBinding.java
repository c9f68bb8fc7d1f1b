/*
 * Looks up the header views of a ThemeActivityActivity layout, stores them in the activity's
 * fields, and sends clicks on three images to its onViewClicked. unbind later clears both the
 * fields and the listeners. The constructor needs the root view that holds these ids, and unbind
 * must run once afterward.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ThemeActivityActivity_ViewBinding implements Unbinder {
    private ThemeActivityActivity target;
    /**
     * The clickable views are held here only so unbind can remove their listeners. The back image
     * has no field on the target, so this class is its only holder.
     */
    private View viewIvBack;
    private View viewIvMore;
    private View viewIvIcon2;

    public ThemeActivityActivity_ViewBinding(final ThemeActivityActivity target, View source) {
        this.target = target;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.viewIvMore = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls onViewClicked once. All three images share that method, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        this.viewIvIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The source parameter is reused to hold the back image, which is looked up only for its
        // click handler.
        source = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewIvBack = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ThemeActivityActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tlTabLayout = null;
            target.vpViewPager = null;
            target.tvTitle = null;
            target.ivMore = null;
            target.ivIcon2 = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // call back into a finished activity.
            this.viewIvMore.setOnClickListener(null);
            this.viewIvMore = null;
            this.viewIvIcon2.setOnClickListener(null);
            this.viewIvIcon2 = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
        }
    }
}
