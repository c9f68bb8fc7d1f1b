/*
 * Connects the fragment's layout views to its fields and routes clicks on four views to
 * onViewClicked. The constructor looks up each required view by id, stores it in the fragment, and
 * keeps the clickable views in fields of its own. unbind clears the fragment fields and detaches
 * the click listeners, and it can run only once.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class IssuesDeliberationFragment_ViewBinding implements Unbinder {
    private IssuesDeliberationFragment target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View confirmTransferView;
    private View collectDetailView;
    private View finishDeliberationView;
    private View rejectView;

    public IssuesDeliberationFragment_ViewBinding(final IssuesDeliberationFragment target, View source) {
        this.target = target;

        View view;
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFile'", RecyclerView.class);
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", VoiceEditText.class);
        // This view is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.tv_confirm_transfer, "field 'tvConfirmTransfer' and method 'onViewClicked'");
        target.tvConfirmTransfer = Utils.castView(view, R.id.tv_confirm_transfer, "field 'tvConfirmTransfer'", TextView.class);
        confirmTransferView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvDeliberationPeople = Utils.findRequiredViewAsType(source, R.id.rv_deliberation_people, "field 'rvDeliberationPeople'", RecyclerView.class);
        // These three views are only click targets, so they are not stored in the fragment.
        view = Utils.findRequiredView(source, R.id.ll_collect_detail, "method 'onViewClicked'");
        collectDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish_deliberation, "method 'onViewClicked'");
        finishDeliberationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IssuesDeliberationFragment target = this.target;
        // target is set to null below, so a second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;
        target.tvFile = null;
        target.rvFile = null;
        target.etOpinion = null;
        target.tvConfirmTransfer = null;
        target.rvDeliberationPeople = null;

        // With the listener removed, a click on the detached view can no longer reach the
        // fragment.
        confirmTransferView.setOnClickListener(null);
        confirmTransferView = null;
        collectDetailView.setOnClickListener(null);
        collectDetailView = null;
        finishDeliberationView.setOnClickListener(null);
        finishDeliberationView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}
