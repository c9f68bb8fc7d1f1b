/*
 * Binds the views of the add-task screen's layout to the fields of AddTaskCentralgroupAcrivity and
 * later undoes that binding. The constructor looks up each view by resource id under the given
 * root, casts it to the field's declared type and stores it in the activity. Nine of those views
 * also get a click listener that forwards to the activity's single onViewClicked method. The nine
 * are kept in this object's own fields so that unbind can detach their listeners. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class AddTaskCentralgroupAcrivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private AddTaskCentralgroupAcrivity target;

    /**
     * Views that carry a click listener, kept here only so unbind can remove those listeners; the
     * activity's own fields are cleared separately.
     */
    private View ivBackView;
    private View textPublishCommitView;
    private View tvCommitView;
    private View llLeaderView;
    private View llEndTimeView;
    private View llStartTimeView;
    private View llUrgencyStatusView;
    private View tvUploadFileView;
    private View llSelectRemindView;

    /**
     * Every lookup uses the required variant. If the layout lacks one of these ids, or holds a
     * view of an incompatible class there, construction stops with an exception whose message
     * names the field from the description string. Views are searched under source, so source must
     * be the inflated root that contains all of them.
     */
    public AddTaskCentralgroupAcrivity_ViewBinding(AddTaskCentralgroupAcrivity target, View source) {
        this.target = target;

        View view;
        // The shared local view is reused for each clickable view: it is found once, cast into the
        // activity field, saved for unbind and then given its listener, in that order.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view itself, for example by its id. This
                // anonymous class captures the constructor's target parameter rather than the
                // field, so it keeps the activity reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        // Views that only need a reference are found and cast in one call; they get no listener
        // and no entry among this object's fields.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_publish_commit, "field 'textPublishCommit' and method 'onViewClicked'");
        target.textPublishCommit = Utils.castView(view, R.id.text_publish_commit, "field 'textPublishCommit'", TextView.class);
        textPublishCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
        target.tvIconRightText = Utils.findRequiredViewAsType(source, R.id.tv_icon_right_text, "field 'tvIconRightText'", TextView.class);
        target.llRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'llRightLayout'", LinearLayout.class);
        target.ivAddRed = Utils.findRequiredViewAsType(source, R.id.iv_add_red, "field 'ivAddRed'", ImageView.class);
        target.ivSearchRed = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'ivSearchRed'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view at this id must be a VoiceEditText or a subclass of it, otherwise the cast
        // check throws.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_leader, "field 'llLeader' and method 'onViewClicked'");
        target.llLeader = Utils.castView(view, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
        llLeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        llStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three urgency frames are bound without listeners here, so any reaction to touching
        // them has to be set up by the activity itself.
        target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
        target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
        target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
        target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_urgency_status, "field 'llUrgencyStatus' and method 'onViewClicked'");
        target.llUrgencyStatus = Utils.castView(view, R.id.ll_urgency_status, "field 'llUrgencyStatus'", LinearLayout.class);
        llUrgencyStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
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
        view = Utils.findRequiredView(source, R.id.ll_select_remind, "field 'llSelectRemind' and method 'onViewClicked'");
        target.llSelectRemind = Utils.castView(view, R.id.ll_select_remind, "field 'llSelectRemind'", LinearLayout.class);
        llSelectRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three library toggle buttons are plain lookups like the ones above, with no listener
        // attached here.
        target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind, "field 'tbCreateRemind'", IosLikeToggleButton.class);
        target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind, "field 'tbLeaderRemind'", IosLikeToggleButton.class);
        target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind, "field 'tbParticipationRemind'", IosLikeToggleButton.class);
    }

    @Override
    public void unbind() {
        AddTaskCentralgroupAcrivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing, so
        // callers must unbind exactly once.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the work below, so this object no longer reaches the
        // activity even while the local copy is still in use.
        this.target = null;

        // Each field the constructor assigned is set back to null, so the activity must not touch
        // these views after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvAction1 = null;
        target.textPublishCommit = null;
        target.tvCommit = null;
        target.ivIcon2 = null;
        target.ivMore = null;
        target.ivRightIcon = null;
        target.tvIconRightText = null;
        target.llRightLayout = null;
        target.ivAddRed = null;
        target.ivSearchRed = null;
        target.toolbar = null;
        target.etTitle = null;
        target.ivHeader = null;
        target.tvLeaderName = null;
        target.llLeader = null;
        target.tvEndTime = null;
        target.llEndTime = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.flNormal = null;
        target.flUrgency = null;
        target.flVeryUrgency = null;
        target.tvUrgencyStatus = null;
        target.llUrgencyStatus = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvPeople = null;
        target.rvPeople = null;
        target.tvRemindType = null;
        target.llSelectRemind = null;
        target.tbCreateRemind = null;
        target.tbLeaderRemind = null;
        target.tbParticipationRemind = null;

        // Removing each listener drops the anonymous class that holds the activity, so a view that
        // outlives the activity no longer keeps it alive. These fields are all non-null here
        // because a constructor that returned normally has set every one of them.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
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
        llUrgencyStatusView.setOnClickListener(null);
        llUrgencyStatusView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        llSelectRemindView.setOnClickListener(null);
        llSelectRemindView = null;
    }
}
