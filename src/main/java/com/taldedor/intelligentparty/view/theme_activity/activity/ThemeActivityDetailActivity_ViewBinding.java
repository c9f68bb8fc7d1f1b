/*
 * Looks up the views of the ThemeActivityDetailActivity layout, stores them in the activity's
 * fields, and sends clicks on six views to its onViewClicked. unbind later clears the fields and
 * listeners. The constructor needs the root view holding these ids. unbind must be called once
 * afterward, and a second call throws.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThemeActivityDetailActivity_ViewBinding implements Unbinder {
    private ThemeActivityDetailActivity target;
    /**
     * These references are kept only so unbind can remove the click listeners. The back image has
     * no field on the target, so it is held only here.
     */
    private View viewTvCommit;
    private View viewTvSupervise;
    private View viewTvReplay;
    private View viewTvStartActivity;
    private View viewTvCopy;
    private View viewIvBack;

    public ThemeActivityDetailActivity_ViewBinding(final ThemeActivityDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not a TextView. The string names the field in either error.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.viewTvCommit = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // calls onViewClicked once. That method tells the six views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in this
        // class.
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
        this.viewTvSupervise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
        target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
        this.viewTvReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_activity, "field 'tvStartActivity' and method 'onViewClicked'");
        target.tvStartActivity = Utils.castView(view, R.id.tv_start_activity, "field 'tvStartActivity'", TextView.class);
        this.viewTvStartActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        this.viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // The source parameter is reused to hold the back image, which is bound only for its
        // click.
        source = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewIvBack = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ThemeActivityDetailActivity target = this.target;
        // target also marks whether binding is live: null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Target fields are cleared first. Then each listener is removed before its view
            // reference is dropped.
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
            target.tvReplay = null;
            target.tvStartActivity = null;
            target.tvCopy = null;
            target.webView = null;
            this.viewTvCommit.setOnClickListener(null);
            this.viewTvCommit = null;
            this.viewTvSupervise.setOnClickListener(null);
            this.viewTvSupervise = null;
            this.viewTvReplay.setOnClickListener(null);
            this.viewTvReplay = null;
            this.viewTvStartActivity.setOnClickListener(null);
            this.viewTvStartActivity = null;
            this.viewTvCopy.setOnClickListener(null);
            this.viewTvCopy = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
        }
    }
}
