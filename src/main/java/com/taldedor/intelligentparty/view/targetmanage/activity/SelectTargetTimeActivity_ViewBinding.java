/*
 * Binds SelectTargetTimeActivity's title, confirm button and list into its fields, and routes
 * clicks on the confirm button and back icon to onViewClicked. Debouncing listeners drop quick
 * repeat taps. The confirm view fills tvCommit and also takes a listener, so its id must resolve
 * to a TextView. unbind nulls the three fields, detaches both listeners, and throws
 * IllegalStateException if called again.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectTargetTimeActivity_ViewBinding implements Unbinder {
    private SelectTargetTimeActivity target;

    private View viewCommit;
    private View viewBack;

    public SelectTargetTimeActivity_ViewBinding(final SelectTargetTimeActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        // castView throws an exception naming tvCommit if the view under tv_commit is not a
        // TextView.
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
        SelectTargetTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.rvList = null;

        // Clearing the listeners stops the views from holding the anonymous listeners that
        // captured the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
