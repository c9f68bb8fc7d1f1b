/*
 * Binds the activity's views by id into its fields and routes clicks on the back, search and more
 * views to onViewClicked through debouncing listeners. unbind clears those fields and listeners,
 * and it throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.branch_meet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class BranchMeetManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call detect that the bindings were already
     * cleared.
     */
    private BranchMeetManageActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners; backView has no
     * matching field in the activity.
     */
    private View moreView;
    private View iconView;
    private View backView;

    public BranchMeetManageActivity_ViewBinding(final BranchMeetManageActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing or has the wrong type, and the
        // description string names the affected field in that error.
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field \'ivMore\' and method \'onViewClicked\'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field \'ivMore\'", ImageView.class);
        moreView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back view is bound only to the click method, and not to a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BranchMeetManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.ivMore = null;
        target.ivIcon = null;
        target.tvTitle = null;

        // Removing the listeners drops their reference to the former target activity.
        moreView.setOnClickListener(null);
        moreView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
