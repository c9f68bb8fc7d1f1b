/*
 * Connects the views of the AddCadreAssessmentTaskFeedbackActivity layout to the fields that
 * activity declares with @BindView. It also sends clicks on the select-file, commit, back and
 * feedback views to onViewClicked, where each one is told apart by its view id. The constructor
 * fails at once if a required view is missing or has the wrong type. It keeps its own references
 * to the four clickable views so that unbind can detach their listeners. unbind clears target, so
 * a second call throws.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCadreAssessmentTaskFeedbackActivity_ViewBinding implements Unbinder {
    private AddCadreAssessmentTaskFeedbackActivity target;

    /**
     * These references exist only for unbind; back and feedback have no field on the activity, and
     * tvCommit is nulled on the activity during unbind.
     */
    private View viewCommit;
    private View viewSelectFile;
    private View viewBack;
    private View viewFeedback;

    public AddCadreAssessmentTaskFeedbackActivity_ViewBinding(final AddCadreAssessmentTaskFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        // A single lookup fills the field and gets the click listener, so the description string
        // names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        viewSelectFile = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // which stops a double tap from starting the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commit view is both a field and a click source, because initView shows it and sets
        // its text.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The feedback view has no field, so only its listener is attached; onViewClicked submits
        // with state "0" for it.
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddCadreAssessmentTaskFeedbackActivity target = this.target;
        // A null target means unbind already ran and the listeners are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;
        target.tvCommit = null;

        // Removing the listeners before dropping the references stops any later click on these
        // views from reaching an activity that has been unbound.
        viewSelectFile.setOnClickListener(null);
        viewSelectFile = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
    }
}
