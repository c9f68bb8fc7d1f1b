/*
 * Connects AddBranchChangeReportActivity to its layout. The constructor finds each view by id in
 * the given root, stores the typed views in the activity's fields, and routes clicks on four views
 * to onViewClicked through debouncing listeners. unbind undoes this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.branch_change.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddBranchChangeReportActivity_ViewBinding implements Unbinder {
    private AddBranchChangeReportActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View viewIvBack;
    private View viewTvCommit;
    private View viewTvUploadFile;
    private View viewLlTime;

    public AddBranchChangeReportActivity_ViewBinding(final AddBranchChangeReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView fails with the given description when the id is not in the layout; the
        // same view serves as both the field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewTvUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back and ll_time are bound for clicks only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddBranchChangeReportActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvDeptName = null;
        target.etName = null;
        target.tvTime = null;
        target.rvFileList = null;
        target.tvUploadFile = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvUploadFile.setOnClickListener(null);
        viewTvUploadFile = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
    }
}
