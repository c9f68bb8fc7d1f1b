/*
 * Connects CadreInspectVoteDetailActivity's annotated fields to views found under the given source
 * view. It routes clicks on the commit text and the back icon to the activity's close method. The
 * constructor does every lookup at once and throws if a required id is missing. unbind undoes the
 * bindings and may be called only once.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectVoteDetailActivity_ViewBinding implements Unbinder {
    private CadreInspectVoteDetailActivity target;

    /**
     * These two views are kept only so that unbind can detach their click listeners.
     */
    private View viewTvCommit;
    private View viewIvBack;

    public CadreInspectVoteDetailActivity_ViewBinding(final CadreInspectVoteDetailActivity target, View source) {
        this.target = target;

        View view;
        // tv_commit is both a field and a click target, so it is looked up once, cast, and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'close'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
        // opens the statistics screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvVoteRule = Utils.findRequiredViewAsType(source, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
        // The back icon has no field, only the close handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
    }

    @Override
    public void unbind() {
        CadreInspectVoteDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommit = null;
        target.tvName = null;
        target.tvDeadline = null;
        target.rvList = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvVoteRule = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
