/*
 * Butter Knife binding for IntegrityActivity. The constructor finds each required view in source,
 * stores it in the target's package-visible fields, and attaches debounced click listeners to
 * three views, which all call target.onViewClicked. That method then dispatches by view id. unbind
 * clears the fields and listeners and nulls target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class IntegrityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and its nullness is how unbind detects a second call.
     */
    private IntegrityActivity target;

    /**
     * These references are kept so unbind can remove the listeners. iv_back has no field on the
     * target, so backView is the only handle to it.
     */
    private View ivMoreView;
    private View ivIcon2View;
    private View backView;

    public IntegrityActivity_ViewBinding(final IntegrityActivity target, View source) {
        this.target = target;

        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description string names the field and the method, and it appears in the error
        // raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // A debouncing listener ignores a click that arrives before the previous one's debounce
        // resets, so a double tap does not run onViewClicked twice.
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
        // iv_back is looked up only to attach its click handler; no field is assigned.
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
        IntegrityActivity target = this.target;
        // A second unbind fails fast instead of setting fields to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.ivIcon2 = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivIcon2View.setOnClickListener(null);
        ivIcon2View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
