/*
 * Binds CommitMyCorrectConditionActivity's eight view fields from the given root, and connects the
 * commit, upload-file and back views to the activity's onViewClicked through debounced listeners.
 * The three clickable views are kept in fields here so unbind can detach their listeners. unbind
 * also sets every bound activity field to null and can run only once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CommitMyCorrectConditionActivity_ViewBinding implements Unbinder {
    private CommitMyCorrectConditionActivity target;

    private View viewCommit;
    /**
     * The upload link is both a field on the activity and a click target, so it is found once and
     * reused for both.
     */
    private View viewUploadFile;
    private View viewBack;

    public CommitMyCorrectConditionActivity_ViewBinding(final CommitMyCorrectConditionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and the error message
        // names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        target.tvMeasuresContent = Utils.findRequiredViewAsType(source, R.id.tv_measures_content, "field 'tvMeasuresContent'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewUploadFile = view;
        // The debounced listener suppresses taps that arrive in quick succession before passing
        // them to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommitMyCorrectConditionActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Nulling target before the fields makes a second unbind fail with IllegalStateException
        // instead of clearing a released activity twice.
        this.target = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.tvQuestionTitle = null;
        target.tvMeasuresContent = null;
        target.tvDeadline = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.etContent = null;
        // Listeners are detached from the retained views so those views no longer call back into
        // the activity after unbinding.
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewUploadFile.setOnClickListener(null);
        this.viewUploadFile = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
