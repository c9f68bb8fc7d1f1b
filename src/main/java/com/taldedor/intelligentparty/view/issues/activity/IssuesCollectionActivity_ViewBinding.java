/*
 * Binds IssuesCollectionActivity's title, tab layout, view pager, search icon and publish icon to
 * the layout. Clicks on the search, publish and back views go to onViewClicked through debounced
 * listeners. All views are required; a missing id or a wrong type makes the constructor throw
 * IllegalStateException. unbind must be called at most once.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class IssuesCollectionActivity_ViewBinding implements Unbinder {
    private IssuesCollectionActivity target;
    private View viewIcon2;
    private View viewMore;
    private View viewBack;

    public IssuesCollectionActivity_ViewBinding(IssuesCollectionActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // iv_icon2 and iv_more each serve as both a field and a click target. The local view is
        // found, cast into the field, stored for unbind, and then given its listener.
        View view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
        target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        this.viewIcon2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reusing the same local is harmless because the previous view is already saved in
        // viewIcon2.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, and that is reported as an
        // IllegalStateException.
        IssuesCollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tlTabLayout = null;
            target.vpViewPager = null;
            target.ivIcon2 = null;
            target.ivMore = null;
            // The stored views are still reachable here because only the activity's fields were
            // nulled above.
            this.viewIcon2.setOnClickListener(null);
            this.viewIcon2 = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
