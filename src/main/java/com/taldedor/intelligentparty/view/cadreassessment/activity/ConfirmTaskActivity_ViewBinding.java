/*
 * Connects the task confirmation layout to ConfirmTaskActivity. The constructor finds the title,
 * the two text inputs and the people grid by id and stores them in the activity. It sends taps on
 * the back and feedback buttons to onViewClicked, which tells them apart by id. unbind clears
 * these fields and both listeners, and it throws on a second call.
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

public class ConfirmTaskActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ConfirmTaskActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewIvBack;
    private View viewTvFeedback;

    public ConfirmTaskActivity_ViewBinding(final ConfirmTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Debounced so a quick double tap calls onViewClicked once; for the feedback button this
        // keeps one tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The feedback button is not stored in a field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        viewTvFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvPeople = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvFeedback.setOnClickListener(null);
        viewTvFeedback = null;

    }
}
