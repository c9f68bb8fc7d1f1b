/*
 * Connects the screen's fields to views in the inflated layout and sends clicks on five views to
 * onViewClicked. The constructor looks up every required view, failing with the quoted field or
 * method name if one is absent. It keeps each clicked view so unbind can detach its listener
 * later. unbind clears every bound field and listener, and a second call throws.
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

public class AddCadreAssessmentImplementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddCadreAssessmentImplementActivity target;
    /**
     * Clicked views are kept only so unbind can remove their listeners. iv_back and tv_save have
     * no field on the screen at all.
     */
    private View tvCommitView;
    private View tvSelectFileView;
    private View tvDeleteView;
    private View ivBackView;
    private View tvSaveView;

    public AddCadreAssessmentImplementActivity_ViewBinding(final AddCadreAssessmentImplementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a field and a click target, so it is fetched as a plain View first and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener ignores clicks that follow each other too quickly, so a fast
        // double tap does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        tvSelectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back is only a click target, so no screen field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddCadreAssessmentImplementActivity target = this.target;
        // Unbinding twice is reported as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;
        target.rvPeople = null;
        target.tvDelete = null;

        // Clearing the listeners stops the views from holding on to the screen.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSelectFileView.setOnClickListener(null);
        tvSelectFileView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
