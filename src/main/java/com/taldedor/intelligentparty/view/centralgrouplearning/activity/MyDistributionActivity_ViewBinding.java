/*
 * Looks up each view of the distribution layout by id inside the given root view, casts it to the
 * declared widget type and stores it in the matching field of the activity. It then attaches click
 * listeners that all forward to the activity's single onViewClicked(View) handler. The constructor
 * must run once on an inflated root, and any required id that is absent or of the wrong type makes
 * the lookup throw at bind time rather than later. unbind() reverses the work: it clears the
 * activity fields, detaches every listener and drops the references, and may be called only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class MyDistributionActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind() sets it to null, and that null is how a second unbind() call
     * is detected.
     */
    private MyDistributionActivity target;

    /**
     * Roots of the eight clickable views, kept only so unbind() can remove their listeners; four
     * of them (leader, end time, start time, remind selection) have no field on the activity and
     * are reachable only through these references.
     */
    private View llEndTimeView;
    private View llUrgencyStatusView;
    private View tvUploadFileView;
    private View llLeaderView;
    private View textPublishCommitView;
    private View tvCommitView;
    private View llSelectRemindView;
    private View llStartTimeView;

    public MyDistributionActivity_ViewBinding(final MyDistributionActivity target, View source) {
        this.target = target;

        // Reused holder for views that need both a field assignment and a listener, so the same
        // object is cast into the field and then wired.
        View view;
        // The string argument only feeds the exception message raised when the id is missing or
        // the view is not a VoiceEditText.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status,"field 'tvUrgencyStatus'", TextView.class);
        // Found as a plain View first so the same instance can be cast into the field and also
        // receive the listener; the description names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.ll_urgency_status,"field 'llUrgencyStatus' and method 'onViewClicked'");
        target.llUrgencyStatus = Utils.castView(view, R.id.ll_urgency_status,"field 'llUrgencyStatus'", LinearLayout.class);
        llUrgencyStatusView = view;
        // The debouncing listener filters rapid repeat clicks; every wired view calls the same
        // onViewClicked, so the activity must branch on v.getId() to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file,"field 'tvUploadFile'", TextView.class);
        tvUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        target.tvIsRemind = Utils.findRequiredViewAsType(source, R.id.tv_is_remind, "field 'tvIsRemind'", TextView.class);
        target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind,"field 'tbCreateRemind'", IosLikeToggleButton.class);
        target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind,"field 'tbLeaderRemind'", IosLikeToggleButton.class);
        target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind,"field 'tbParticipationRemind'", IosLikeToggleButton.class);
        target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
        target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
        target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.text_publish_commit, "field 'textPublishCommit' and method 'onViewClicked'");
        target.textPublishCommit = Utils.castView(view, R.id.text_publish_commit,"field 'textPublishCommit'", TextView.class);
        textPublishCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit,"field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back,"field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tvTitle'", TextView.class);
        // Only a listener is wired here; the activity holds no field for this row, so the view is
        // referenced only by llLeaderView until unbind().
        view = Utils.findRequiredView(source, R.id.ll_leader, "method 'onViewClicked'");
        llLeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
        llStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_remind, "method 'onViewClicked'");
        llSelectRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyDistributionActivity target = this.target;
        // Guards against a double unbind: after the first call target is null, so a second call
        // throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity before its fields are cleared.
        this.target = null;

        // Nulling the view fields lets the inflated views be collected while the activity object
        // may still be referenced; activity code that touches these fields after unbind() would
        // hit null.
        target.etTitle = null;
        target.ivHeader = null;
        target.tvLeaderName = null;
        target.tvEndTime = null;
        target.tvStartTime = null;
        target.tvUrgencyStatus = null;
        target.llUrgencyStatus = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvPeople = null;
        target.rvPeople = null;
        target.tvIsRemind = null;
        target.tbCreateRemind = null;
        target.tbLeaderRemind = null;
        target.tbParticipationRemind = null;
        target.flNormal = null;
        target.flUrgency = null;
        target.flVeryUrgency = null;
        target.textPublishCommit = null;
        target.tvCommit = null;
        target.ivBack = null;
        target.tvTitle = null;

        // Each listener is detached before its reference is dropped, because every anonymous
        // listener captures the activity and would otherwise keep it reachable from the view.
        llUrgencyStatusView.setOnClickListener(null);
        llUrgencyStatusView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        textPublishCommitView.setOnClickListener(null);
        textPublishCommitView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        llLeaderView.setOnClickListener(null);
        llLeaderView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llSelectRemindView.setOnClickListener(null);
        llSelectRemindView = null;
    }
}
