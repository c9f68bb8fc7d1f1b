/*
 * Connects the commit-audit activity's layout to that activity: it fills the activity's view
 * fields and sends clicks from three views to its onViewClicked. The constructor finds each
 * required view in source and casts it to the field's type where the activity keeps a field. The
 * three clickable views are also kept here so that unbind can remove their listeners. unbind
 * clears everything once; a second call throws.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CertificatesApplyCommitAuditActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private CertificatesApplyCommitAuditActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity's tvCommit field holds the same
     * view.
     */
    private View commitView;
    private View backView;
    private View peopleSelectView;

    public CertificatesApplyCommitAuditActivity_ViewBinding(final CertificatesApplyCommitAuditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView; the quoted text goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap reaches onViewClicked once; passing the clicked view lets the activity switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSeletePeopleHint = Utils.findRequiredViewAsType(source, R.id.tv_selete_people_hint, "field 'tvSeletePeopleHint'", TextView.class);
        target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
        // The back view has no activity field, so only this binding holds a reference to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
        peopleSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CertificatesApplyCommitAuditActivity target = this.target;
        // Reading into a local and nulling the field first makes a second unbind fail fast instead
        // of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvSeletePeopleHint = null;
        target.tvSelectPeople = null;

        // Each listener captures target, so removing it drops that last path from the views back
        // to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        peopleSelectView.setOnClickListener(null);
        peopleSelectView = null;
    }
}
