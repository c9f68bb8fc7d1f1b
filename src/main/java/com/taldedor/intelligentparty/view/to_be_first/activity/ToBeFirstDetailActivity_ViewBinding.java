/*
 * Binds ToBeFirstDetailActivity's fields to views in its layout and removes the bindings on
 * unbind. The constructor finds each required view by id and casts it into the matching field. The
 * commit, back and supervise views get debounced click listeners that forward the tapped view to
 * onViewClicked, and those three views are kept here so unbind can detach them. unbind works once:
 * it clears target first, so a second call throws, then nulls every field and listener.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ToBeFirstDetailActivity_ViewBinding implements Unbinder {
    private ToBeFirstDetailActivity target;

    /**
     * These three hold the views that have listeners; of them, only tvCommit is also a field on
     * the activity.
     */
    private View tvSuperviseView;
    private View ivBackView;
    private View tvCommitView;

    public ToBeFirstDetailActivity_ViewBinding(final ToBeFirstDetailActivity target, View source) {
        this.target = target;

        View view;
        // tv_commit is both a field and a click source, so one lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // Each listener forwards the tapped view itself, so onViewClicked branches on that view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A missing id fails here at bind time, with the quoted field name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The supervise view gets only a listener, which forwards taps carrying its own id.
        view = Utils.findRequiredView(source, R.id.tv_supervise, "method 'onViewClicked'");
        tvSuperviseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ToBeFirstDetailActivity target = this.target;
        // Throws on a second call, because the first set target to null.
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
        target.webView = null;

        // Removing the listeners drops the anonymous callbacks, which capture the activity through
        // target.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSuperviseView.setOnClickListener(null);
        tvSuperviseView = null;
    }
}
