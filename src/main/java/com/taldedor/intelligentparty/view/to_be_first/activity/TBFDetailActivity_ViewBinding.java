/*
 * Binds the detail screen's views to fields of a TBFDetailActivity and routes clicks on six views
 * to its single onViewClicked method. The constructor looks up every view in the given source by
 * id, assigns the fields and installs the click listeners. unbind later reverses this by nulling
 * those fields and removing the listeners. Between the two calls the binding holds the target and
 * the clickable views, so unbind must run after construction and only once, because a second call
 * throws.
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

public class TBFDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null here marks the binding as
     * already released.
     */
    private TBFDetailActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners, including the back
     * button, which has no field on the target.
     */
    private View viewCommit;
    private View viewSupervise;
    private View viewReply;
    private View viewSendReport;
    private View viewCopy;
    private View viewBack;

    /**
     * Every lookup is required: Butterknife's Utils throws if an id is missing from source or the
     * view has the wrong type, and puts the quoted field name in the message, so the layout must
     * contain every id used here.
     */
    public TBFDetailActivity_ViewBinding(final TBFDetailActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is found once, then cast and assigned to
        // the target, then stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        // The debouncing listener ignores rapid repeat clicks and passes the view to
        // onViewClicked, which has to tell the buttons apart by id because all six share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get a plain typed lookup and no listener.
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
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onViewClicked'");
        target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        viewReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendReport, "field 'tv_sendReport' and method 'onViewClicked'");
        target.tv_sendReport = Utils.castView(view, R.id.tv_sendReport, "field 'tv_sendReport'", TextView.class);
        viewSendReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        // The back button binds only a click, so it is held in viewBack alone and never assigned
        // to the target.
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
        // Clearing this.target before anything else makes any later unbind throw instead of
        // touching the views twice.
        TBFDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields drops the activity's references to the layout once it
        // is unbound.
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
        target.tv_sendReport = null;
        target.tvCopy = null;
        target.webView = null;

        // The listeners are removed before the stored references are dropped, so these views no
        // longer hold the anonymous listeners, which capture target.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewSupervise.setOnClickListener(null);
        viewSupervise = null;
        viewReply.setOnClickListener(null);
        viewReply = null;
        viewSendReport.setOnClickListener(null);
        viewSendReport = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
