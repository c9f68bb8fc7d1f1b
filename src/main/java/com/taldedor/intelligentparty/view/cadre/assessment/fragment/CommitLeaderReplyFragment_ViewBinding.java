/*
 * Connects the four view fields of CommitLeaderReplyFragment and its three click targets to views
 * found by id, and routes every click into onViewClicked. unbind releases both the fields and the
 * listeners.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class CommitLeaderReplyFragment_ViewBinding implements Unbinder {

    private CommitLeaderReplyFragment target;
    /**
     * The clickable views are kept here so that unbind can remove their listeners, since the
     * fragment holds no reference to them.
     */
    private View passView;
    private View rejectView;
    private View commitView;

    public CommitLeaderReplyFragment_ViewBinding(final CommitLeaderReplyFragment target, View source) {
        this.target = target;

        target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
        target.ivReject = Utils.findRequiredViewAsType(source, R.id.iv_reject, "field 'ivReject'", ImageView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.llReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_reply_layout, "field 'llReplyLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onViewClicked'");
        passView = view;
        // The debouncing listener filters rapid repeat taps, which helps keep a quick double tap
        // on submit from sending the reply twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reject, "method 'onViewClicked'");
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommitLeaderReplyFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPass = null;
        target.ivReject = null;
        target.etContent = null;
        target.llReplyLayout = null;

        // Removing the listeners stops a late tap from reaching a fragment whose view fields are
        // already null.
        passView.setOnClickListener(null);
        passView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
