/*
 * Binds the fourteen view fields of DemocraticApprasialDetailActivity3 and sends clicks on commit,
 * supervise, reply, copy and back to its onViewClicked. Each lookup in the constructor is
 * required, so a layout that lacks one of these ids, or holds one with the wrong type, throws when
 * the binding is created. The five clickable views are also kept here. unbind nulls the target's
 * fields and removes those five listeners, and calling it again throws.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DemocraticApprasialDetailActivity3_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs, and null afterwards.
     */
    private DemocraticApprasialDetailActivity3 target;

    /**
     * These five views are kept only so unbind can remove their listeners.
     */
    private View tvCommitView;
    private View tvCopyView;
    private View tvSuperviseView;
    private View tvReplyView;
    /**
     * Back has no field on the activity, so this is its only reference.
     */
    private View ivBackView;

    public DemocraticApprasialDetailActivity3_ViewBinding(final DemocraticApprasialDetailActivity3 target, View source) {
        this.target = target;

        View view;
        // The message string becomes part of the exception if tv_commit is missing.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debounced listener drops rapid repeat taps, so one tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Finds and casts in one step, for views that only need a field.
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
        // The field name tv_reply must match the activity's field exactly.
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onViewClicked'");
        target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        tvReplyView = view;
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
        // The web view is bound as a field only and gets no listener.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // iv_back is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the field can be nulled before the cleanup uses the
        // copy.
        DemocraticApprasialDetailActivity3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes a second unbind call hit the guard above.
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
        target.tv_reply = null;
        target.tvCopy = null;
        target.webView = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSuperviseView.setOnClickListener(null);
        tvSuperviseView = null;
        tvReplyView.setOnClickListener(null);
        tvReplyView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
