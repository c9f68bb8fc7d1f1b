/*
 * Wires the views of AddAppraisalLibraryComprehensiveAppraisalActivity for ButterKnife. The
 * constructor finds the title text and the voice input field by id and assigns them to the
 * activity's fields. It gives the back and next views debounced click listeners that both forward
 * to onViewClicked. Those two views are kept in fields so unbind can later detach their listeners
 * and clear the activity's references.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddAppraisalLibraryComprehensiveAppraisalActivity_ViewBinding implements Unbinder {
    private AddAppraisalLibraryComprehensiveAppraisalActivity target;

    private View viewIvBack;
    private View viewTvNext;

    public AddAppraisalLibraryComprehensiveAppraisalActivity_ViewBinding(final AddAppraisalLibraryComprehensiveAppraisalActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        // findRequiredView fails with an error naming the method when the id is absent, so the
        // layout must contain every id used here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddAppraisalLibraryComprehensiveAppraisalActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTitle = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
