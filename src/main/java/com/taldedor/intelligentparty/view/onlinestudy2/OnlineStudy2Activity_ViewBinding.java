/*
 * Binds OnlineStudy2Activity's views and click handlers. The constructor looks up the tab strip,
 * pager, title and commit text, and attaches listeners to the commit text and the back icon that
 * both forward to onViewClicked, which tells them apart by id. The clicked views are kept in
 * fields so unbind can detach their listeners.
 */
package com.taldedor.intelligentparty.view.onlinestudy2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineStudy2Activity_ViewBinding implements Unbinder {
    private OnlineStudy2Activity target;

    private View backView;
    private View commitView;

    public OnlineStudy2Activity_ViewBinding(final OnlineStudy2Activity target, View source) {
        this.target = target;

        target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a bound field and a click target, so it is found once as a plain View,
        // cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not open the filter screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineStudy2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabLayout = null;
        target.vpViewPager = null;
        target.tvTitle = null;
        target.tvCommit = null;

        // Removing the listeners releases the anonymous classes that capture target, and then the
        // view fields are dropped.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
