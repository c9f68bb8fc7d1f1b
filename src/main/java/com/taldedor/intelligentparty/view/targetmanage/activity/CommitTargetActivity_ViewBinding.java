/*
 * Binds CommitTargetActivity's title, commit button, tab layout and pager into its fields, and
 * routes clicks on the commit button and back icon to onViewClicked. The commit view is looked up
 * once and used twice: it is cast into the tvCommit field and also given the listener, so its id
 * must resolve to a TextView. unbind clears the four fields, detaches both listeners, and throws
 * if it runs a second time.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class CommitTargetActivity_ViewBinding implements Unbinder {
    private CommitTargetActivity target;

    private View viewBack;
    private View viewCommit;

    public CommitTargetActivity_ViewBinding(final CommitTargetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing view reports both uses
        // in the exception.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        // castView throws an exception naming tvCommit if the view found under tv_commit is not a
        // TextView.
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommitTargetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;

        // Detaching the listeners drops their hold on the activity captured in the constructor,
        // since the views may outlive the binding.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
