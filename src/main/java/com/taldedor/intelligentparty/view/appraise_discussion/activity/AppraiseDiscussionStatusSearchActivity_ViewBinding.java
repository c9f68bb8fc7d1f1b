/*
 * Binds the status-picker activity's title, confirm button and list fields to layout views and
 * sends clicks on the confirm button and back arrow to onViewClicked; unbind reverses this. Every
 * lookup is required, so a layout lacking one of these ids fails at construction.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionStatusSearchActivity_ViewBinding implements Unbinder {
    private AppraiseDiscussionStatusSearchActivity target;

    /**
     * Kept for unbind; the back arrow has no field on the activity, so this is the only reference
     * to it.
     */
    private View commitView;
    private View backView;

    public AppraiseDiscussionStatusSearchActivity_ViewBinding(final AppraiseDiscussionStatusSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup fills tvCommit and registers its click, so the button text set in initView
        // and its click handler refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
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
        AppraiseDiscussionStatusSearchActivity target = this.target;
        // Rejects a second unbind rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.rvStatus = null;

        // Detaching listeners stops later clicks from reaching an activity whose fields are now
        // null.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
