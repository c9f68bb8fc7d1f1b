/*
 * Connects AddIssuesCollectionActivity to its inflated layout with ButterKnife. The constructor
 * looks up each view by id, stores it in the activity's fields, and attaches debounced click
 * listeners. Every listener forwards to the single target.onViewClicked(View), which tells the
 * buttons apart by the clicked view. The clickable views are also kept in this object so unbind
 * can detach their listeners later. unbind clears the activity's fields and listeners and may run
 * only once per binding; a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddIssuesCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as cleared.
     */
    private AddIssuesCollectionActivity target;
    /**
     * Each view* field holds a view whose click listener this binding installed; it is kept only
     * so unbind can remove that listener.
     */
    private View viewUploadFile;
    private View viewBack;
    private View viewLeader;
    private View viewEndTime;
    private View viewSave;
    private View viewSavePublish;

    /**
     * Every lookup here is required. If source lacks one of these ids, or the view has another
     * type, the ButterKnife Utils call throws IllegalStateException naming the field or method
     * from the quoted description, so the layout must contain all of them.
     */
    public AddIssuesCollectionActivity_ViewBinding(AddIssuesCollectionActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etIssuesTitle = Utils.findRequiredViewAsType(source, R.id.et_issues_title, "field 'etIssuesTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // tv_upload_file is both a bound field and a click target. It is found once as a plain
        // View, cast for the field, and reused for the listener and for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        this.viewUploadFile = view;
        // Debounced listener: a quick repeat click is ignored while the first is pending, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
        // The remaining click targets have no field in the activity. Only the listener is
        // attached, and the view is kept here for unbind.
        this.viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.viewLeader = Utils.findRequiredView(source, R.id.ll_leader, "method 'onViewClicked'");
        this.viewLeader.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.viewEndTime = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
        this.viewEndTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.viewSave = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        this.viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.viewSavePublish = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
        this.viewSavePublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared while the activity's fields are still
        // reachable.
        AddIssuesCollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so any later unbind call lands in the exception
            // branch.
            this.target = null;
            target.tvTitle = null;
            target.etIssuesTitle = null;
            target.ivHeader = null;
            target.tvLeaderName = null;
            target.tvEndTime = null;
            target.etContent = null;
            target.rvFileList = null;
            target.tvUploadFile = null;
            target.rvPeople = null;
            target.tvJoinPeople = null;
            // Removing each listener drops the anonymous listener objects, which capture the
            // activity, from the views.
            this.viewUploadFile.setOnClickListener(null);
            this.viewUploadFile = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewLeader.setOnClickListener(null);
            this.viewLeader = null;
            this.viewEndTime.setOnClickListener(null);
            this.viewEndTime = null;
            this.viewSave.setOnClickListener(null);
            this.viewSave = null;
            this.viewSavePublish.setOnClickListener(null);
            this.viewSavePublish = null;
        }
    }
}
