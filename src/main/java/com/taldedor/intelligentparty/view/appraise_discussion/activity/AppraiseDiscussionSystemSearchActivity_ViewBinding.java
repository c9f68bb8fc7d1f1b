/*
 * Wires AppraiseDiscussionSystemSearchActivity to its layout. The constructor looks up each
 * required view under source by id, stores it in the activity's field, and routes clicks on the
 * confirm text, back icon and status row to onViewClicked. unbind undoes this once, clearing the
 * fields and detaching the listeners.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AppraiseDiscussionSystemSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AppraiseDiscussionSystemSearchActivity target;

    /**
     * Held only so unbind can detach the click listeners. The back icon and status row have no
     * field on the activity.
     */
    private View commitView;
    private View statusView;
    private View backView;

    public AppraiseDiscussionSystemSearchActivity_ViewBinding(final AppraiseDiscussionSystemSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvCommit field and its click handler, and castView checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first has been
        // handled. A quick double tap therefore does not run onViewClicked twice, for example
        // starting the status picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppraiseDiscussionSystemSearchActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.tvStatus = null;

        // Removing the listeners drops the reference they hold to the activity through target.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        statusView.setOnClickListener(null);
        statusView = null;
    }
}
