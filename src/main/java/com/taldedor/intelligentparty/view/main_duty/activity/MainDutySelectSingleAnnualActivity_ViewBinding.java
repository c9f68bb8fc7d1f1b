/*
 * Connects MainDutySelectSingleAnnualActivity's title, confirm button and list fields to views
 * found by id in the given source. Clicks on the confirm and back views are forwarded to its
 * onViewClicked, where the view id picks the action. unbind clears those fields, detaches both
 * listeners and can run only once.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * 单选年度列表
 */
public class MainDutySelectSingleAnnualActivity_ViewBinding implements Unbinder {
    private MainDutySelectSingleAnnualActivity target;

    private View tvCommitView;
    private View ivBackView;

    public MainDutySelectSingleAnnualActivity_ViewBinding(final MainDutySelectSingleAnnualActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names the field and the method, so a missing tv_commit view fails the
        // lookup with a message saying what needed it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, which
        // keeps a double tap from running onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainDutySelectSingleAnnualActivity target = this.target;
        // Checked before anything is cleared, so a second unbind throws rather than hitting the
        // already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.rvList = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
