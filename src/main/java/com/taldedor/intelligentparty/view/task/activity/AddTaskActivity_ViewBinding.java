/*
 * Binds the views of an add-task screen to fields of AddTaskActivity and routes their clicks to
 * it. The constructor looks up every view by id in the given root, casts each one and stores it on
 * the activity. It installs a click listener on eight views, each of which calls the activity's
 * onViewClicked. The views carrying listeners are also kept here so that unbind can detach them.
 * unbind must come after construction and at most once, since a second call throws.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

/**
 * Implements Unbinder so the owner can release all view references and listeners with a single
 * unbind call when the screen goes away.
 */
public class AddTaskActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind reads it as the flag that tells a first call from a
     * repeated one.
     */
    private AddTaskActivity target;

    /**
     * Views with listeners are held here, apart from the activity's fields, because unbind clears
     * those fields before it detaches the listeners.
     */
    private View tvCommitView;
    private View tvUploadFileView;
    private View ivBackView;
    private View llLeaderView;
    private View llEndTimeView;
    private View llStartTimeView;
    private View llUrgencyStatusView;
    private View llSelectRemindView;

    /**
     * Binding happens entirely at construction, in source order. If any id is missing or has the
     * wrong view type, the lookup throws, and the description string such as "field 'tvTitle'"
     * names which member failed, so later fields stay unset.
     */
    public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both. A
        // failure message then covers either use.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself, so a quick double tap on commit reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view. onViewClicked must
                // tell the sources apart by the view's id, and each new clickable view needs a
                // matching case there.
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // Same pattern as tv_commit: the view is stored on the activity and also kept locally so
        // its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        tvUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        target.tvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_remind_type, "field 'tvRemindType'", TextView.class);
        target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind, "field 'tbCreateRemind'", IosLikeToggleButton.class);
        target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind, "field 'tbLeaderRemind'", IosLikeToggleButton.class);
        target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind, "field 'tbParticipationRemind'", IosLikeToggleButton.class);
        // The three frames come from the same lookup as the other fields and get no listener here,
        // so any click handling on them must be set up by the activity itself.
        target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
        target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
        target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
        // iv_back and the ll_* rows get no activity field. Their references exist only in this
        // class, which unbind needs to clear their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.ll_urgency_status, "method 'onViewClicked'");
        llUrgencyStatusView = view;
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
        AddTaskActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail further down with a
        // NullPointerException on a listener view that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above, even if a step
        // below throws.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view hierarchy, so code
        // that uses them after unbind gets null.
        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.ivHeader = null;
        target.tvLeaderName = null;
        target.tvEndTime = null;
        target.tvStartTime = null;
        target.tvUrgencyStatus = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvPeople = null;
        target.rvPeople = null;
        target.tvRemindType = null;
        target.tbCreateRemind = null;
        target.tbLeaderRemind = null;
        target.tbParticipationRemind = null;
        target.flNormal = null;
        target.flUrgency = null;
        target.flVeryUrgency = null;

        // Each anonymous listener captures the activity. Removing it stops the view from keeping
        // the activity reachable, and nulling the local reference lets the view itself be
        // released.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llLeaderView.setOnClickListener(null);
        llLeaderView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llUrgencyStatusView.setOnClickListener(null);
        llUrgencyStatusView = null;
        llSelectRemindView.setOnClickListener(null);
        llSelectRemindView = null;
    }
}
