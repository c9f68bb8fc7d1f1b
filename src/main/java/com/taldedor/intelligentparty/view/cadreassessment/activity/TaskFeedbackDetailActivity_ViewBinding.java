/*
 * Butter Knife binding that looks up each view by id in the source view, casts it, and stores it
 * in the matching TaskFeedbackDetailActivity field. It sends clicks on tv_commit, tv_copy and
 * iv_back to onViewClicked through debouncing listeners. unbind undoes all of this, so it must run
 * once after construction and not again.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskFeedbackDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private TaskFeedbackDetailActivity target;

    /**
     * The clickable views are held so unbind can remove their listeners even after the target's
     * fields are cleared.
     */
    private View viewCommit;
    private View viewBack;
    private View viewCopy;

    public TaskFeedbackDetailActivity_ViewBinding(final TaskFeedbackDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // The back icon has no field in the activity and is bound only for its click.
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
        TaskFeedbackDetailActivity target = this.target;
        // Calling unbind a second time throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommit = null;
        target.tvTitle = null;
        target.tvNoticeTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvFile = null;
        target.rvFile = null;
        target.tvCopy = null;
        target.webView = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes that capture target.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
