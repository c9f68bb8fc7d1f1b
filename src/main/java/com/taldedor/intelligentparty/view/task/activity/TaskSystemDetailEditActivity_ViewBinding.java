/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and assigns it to the field, and attaches
 * debouncing click listeners that forward to onViewClicked. unbind reverses this once: it clears
 * the fields and removes the listeners, then rejects a second call.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class TaskSystemDetailEditActivity_ViewBinding implements Unbinder {
    private TaskSystemDetailEditActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View commitView;
    private View backView;

    public TaskSystemDetailEditActivity_ViewBinding(final TaskSystemDetailEditActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        // tv_commit is both a field and a click target, so it is looked up once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // ButterKnife's debouncing listener drops repeat clicks that come too quickly, so one tap
        // does not send the status request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        TaskSystemDetailEditActivity target = this.target;
        // A second unbind call fails here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvCommit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
