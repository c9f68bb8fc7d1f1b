/*
 * Binds ThoughtPublicityActivity's views. The constructor finds the tab bar, the pager, the title
 * text and the search and add images inside the root view and assigns them to the activity's
 * fields. It routes clicks on the search, add and back images to the single onViewClicked(View)
 * method, which tells them apart by view id. The three clickable views are held here so that
 * unbind() can remove their listeners. After unbind() the activity's fields are null.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ThoughtPublicityActivity_ViewBinding implements Unbinder {
    private ThoughtPublicityActivity target;

    private View ivIconView;
    private View ivMoreView;
    private View ivBackView;

    public ThoughtPublicityActivity_ViewBinding(final ThoughtPublicityActivity target, View source) {
        this.target = target;

        View view;
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The id iv_icon2 backs the ivIcon field. The quoted text only describes the binding in
        // the error raised when the view is missing or of another type.
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
        ivIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view; onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back has a listener but no activity field, so unbind() clears only its listener.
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
        ThoughtPublicityActivity target = this.target;
        // Calling unbind() twice throws here rather than touching the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvTitle = null;
        target.ivIcon = null;
        target.ivMore = null;

        // Detaching the listeners means the views no longer keep a reference to the activity
        // through them.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
