/*
 * Connects MeetReportDetailActivity's fields to views found under a source view, and sends clicks
 * from six views to its onViewClicked; unbind reverses both. Views are looked up once in the
 * constructor. Each clickable one is also kept in a private field so its listener can be removed
 * later, including the back button, which has no field in the activity.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class MeetReportDetailActivity_ViewBinding implements Unbinder {
    private MeetReportDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners; iv_back is reachable only through
     * viewBack.
     */
    private View viewCommit;
    private View viewSupervise;
    private View viewReplay;
    private View viewStartActivity;
    private View viewCopy;
    private View viewBack;

    public MeetReportDetailActivity_ViewBinding(final MeetReportDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the activity's field,
        // then given a listener.
        View view;
        // findRequiredView throws if the id is missing from source; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession, so a
        // fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without clicks are found and cast in one call; a view of the wrong type throws.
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
        viewSupervise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
        target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
        viewReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_activity, "field 'tvStartActivity' and method 'onViewClicked'");
        target.tvStartActivity = Utils.castView(view, R.id.tv_start_activity, "field 'tvStartActivity'", TextView.class);
        viewStartActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView=Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // The back button has only a click method, so no activity field is set, only the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws, because the first call set target to null.
     */
    @Override
    public void unbind() {
        MeetReportDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every bound field so the activity no longer holds its views after unbind.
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
        target.webView=null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewSupervise.setOnClickListener(null);
        viewSupervise = null;
        viewReplay.setOnClickListener(null);
        viewReplay = null;
        viewStartActivity.setOnClickListener(null);
        viewStartActivity = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
