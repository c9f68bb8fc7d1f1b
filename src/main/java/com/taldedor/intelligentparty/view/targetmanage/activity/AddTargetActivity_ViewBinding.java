/*
 * Binds AddTargetActivity's title, save button, tab layout and pager by id, and routes clicks on
 * the back and save buttons to onViewClicked; unbind clears the fields and removes both click
 * listeners.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AddTargetActivity_ViewBinding implements Unbinder {
    private AddTargetActivity target;

    private View viewIvMore;
    private View viewIvBack;

    public AddTargetActivity_ViewBinding(final AddTargetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_more is needed both as the ivAdd field and as a click target, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        viewIvMore = view;
        // Butter Knife's debouncing listener ignores a rapid second click, which prevents opening
        // the menu twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // iv_back has no field; it is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddTargetActivity target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivAdd = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click handlers.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
