/*
 * Connects ExercisesActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up and type-checks each required view, then routes taps on the
 * commit and back views to changeShowStatus and close. unbind reverses all of this.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class ExercisesActivity_ViewBinding implements Unbinder {
    private ExercisesActivity target;

    /**
     * Both clickable views are kept only so unbind can remove their listeners.
     */
    private View commitView;

    private View backView;

    @UiThread
    public ExercisesActivity_ViewBinding(final ExercisesActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'viewPager'", ViewPager.class);
        // The commit view is looked up once and serves both as the tvCommit field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'changeShowStatus'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
        // toggle the mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeShowStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        ExercisesActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing; after this the binding
        // holds no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
