/*
 * Butter Knife binding for IntegrityDetailActivity. The constructor assigns thirteen view fields
 * and attaches debounced click listeners to four views (commit, supervise, copy and back), which
 * all call target.onViewClicked. That method dispatches by id. unbind sets every field to null,
 * removes the four listeners and clears target, so a second unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IntegrityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and its nullness marks whether the bindings are already cleared.
     */
    private IntegrityDetailActivity target;

    /**
     * These four references exist only so unbind can remove their click listeners.
     */
    private View tvCommitView;
    private View tvSuperviseView;
    private View tvCopyView;
    private View backView;

    public IntegrityDetailActivity_ViewBinding(final IntegrityDetailActivity target, View source) {
        this.target = target;

        View view;
        // This view is both stored as a field and given a click handler, so one lookup serves
        // both. The description string appears in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // Debouncing drops a repeat tap that arrives before the previous click's debounce resets,
        // so one double tap cannot publish or open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A required lookup fails at bind time if the id is absent or the view has another type,
        // rather than leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
        target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_supervise, "field 'tvSupervise' and method 'onViewClicked'");
        target.tvSupervise = Utils.castView(view, R.id.tv_supervise, "field 'tvSupervise'", TextView.class);
        tvSuperviseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The WebView has no click handler, so it is only assigned.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // Back is bound only for its click; the activity has no field for it.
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
        IntegrityDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommit = null;
        target.tvTitle = null;
        target.tvNoticeTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvParticipation = null;
        target.rvParticipation = null;
        target.tvFile = null;
        target.rvFile = null;
        target.tvSupervise = null;
        target.tvCopy = null;
        target.webView = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSuperviseView.setOnClickListener(null);
        tvSuperviseView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
