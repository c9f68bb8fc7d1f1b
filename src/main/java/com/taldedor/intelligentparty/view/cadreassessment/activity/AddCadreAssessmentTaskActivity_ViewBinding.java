/*
 * Connects the views of an AddCadreAssessmentTaskActivity layout to the activity's fields, and
 * sends clicks on the select-file, back and feedback views to its onViewClicked method. The
 * constructor looks up each view in source by id and fails at once if one is missing or has the
 * wrong type. It keeps its own references to the clickable views so that unbind can detach their
 * listeners later. unbind may run only once, because it clears target and a second call throws.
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

public class AddCadreAssessmentTaskActivity_ViewBinding implements Unbinder {
    private AddCadreAssessmentTaskActivity target;

    /**
     * These references exist only so that unbind can remove the click listeners; the activity has
     * no field for the back or feedback views.
     */
    private View viewBack;
    private View viewFeedback;
    private View viewSelectFile;

    public AddCadreAssessmentTaskActivity_ViewBinding(final AddCadreAssessmentTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        // One lookup serves both the tvSelectFile field and the click listener, so the description
        // names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        viewSelectFile = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a quick double tap reaches onViewClicked once.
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
        AddCadreAssessmentTaskActivity target = this.target;
        // A null target means unbind already ran, so the views' listeners are gone and repeating
        // the cleanup would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;

        viewSelectFile.setOnClickListener(null);
        viewSelectFile = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
    }
}
