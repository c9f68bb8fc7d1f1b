/*
 * Connects CadreInspectDetailActivity's fields to the views of its layout and sends clicks on the
 * back, action, copy, vote list and publicity views to onViewClicked. The constructor looks up
 * each view by id in source and fails with the quoted field description if a required view is
 * absent or of the wrong type. It keeps the clickable views in its own fields. unbind reverses
 * this by clearing the activity's fields and detaching the listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private CadreInspectDetailActivity target;

    /**
     * These are kept apart from the target's fields so unbind can still reach them to remove
     * listeners after those fields are cleared.
     */
    private View viewTvCommit;
    private View viewTvCopy;
    private View viewTvVoteList;
    private View viewTvPublicity;
    private View viewIvBack;

    public CadreInspectDetailActivity_ViewBinding(final CadreInspectDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and click targets use findRequiredView plus castView. The
        // description names both the field and the method, so a missing view reports what needed
        // it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // The debouncing listener passes a click on through doClick and drops further clicks that
        // arrive before it resets, so a quick double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
        target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vote_list, "field 'tvVoteList' and method 'onViewClicked'");
        target.tvVoteList = Utils.castView(view, R.id.tv_vote_list, "field 'tvVoteList'", TextView.class);
        viewTvVoteList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publicity, "field 'tvPublicity' and method 'onViewClicked'");
        target.tvPublicity = Utils.castView(view, R.id.tv_publicity, "field 'tvPublicity'", TextView.class);
        viewTvPublicity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        // The back button has no field; only its view is kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CadreInspectDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so the binding counts as released before any field is
        // touched.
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
        target.tvCopy = null;
        target.tvVoteList = null;
        target.tvPublicity = null;
        target.webView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity through target.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewTvVoteList.setOnClickListener(null);
        viewTvVoteList = null;
        viewTvPublicity.setOnClickListener(null);
        viewTvPublicity = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
