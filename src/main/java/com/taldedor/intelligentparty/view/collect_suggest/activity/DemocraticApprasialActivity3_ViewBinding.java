/*
 * Binds the views of DemocraticApprasialActivity3 into its fields and sends clicks on the more
 * icon, the second icon and the back icon to target.onViewClicked. The constructor looks up each
 * view by id in source, and a missing or wrongly typed view throws at that point. The three
 * clickable views are also kept here, so that unbind can remove their listeners after it has
 * nulled the target's fields. Each instance is meant to be unbound once; a second unbind throws.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class DemocraticApprasialActivity3_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, and null then marks the bindings as cleared.
     */
    private DemocraticApprasialActivity3 target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View ivMoreView;
    private View ivIcon2View;
    /**
     * The back icon has no field on the target, so this is the only reference to it.
     */
    private View ivBackView;

    public DemocraticApprasialActivity3_ViewBinding(final DemocraticApprasialActivity3 target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // The message names both the field and the handler, and it shows up in the exception if
        // iv_more is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap triggers onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        ivIcon2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_back is bound only for its click and is never assigned to a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled before the cleanup below uses
        // the copy.
        DemocraticApprasialActivity3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first makes any later unbind call hit the guard above.
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivMore = null;
        target.ivIcon2 = null;
        target.tvTitle = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the anonymous listeners.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivIcon2View.setOnClickListener(null);
        ivIcon2View = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
