/*
 * Connects CategorySetContentActivity's title, commit button and VoiceEditText content box to its
 * fields. Clicks on the commit and back views go through a debounced listener to the activity's
 * onViewClicked. Those two views are held here so unbind can remove their listeners later.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class CategorySetContentActivity_ViewBinding implements Unbinder {
    private CategorySetContentActivity target;

    private View viewCommit;
    private View viewBack;

    public CategorySetContentActivity_ViewBinding(final CategorySetContentActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvCommit field and the click listener, so the same view
        // object is stored on the activity and in viewCommit.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every lookup here is required, so a layout without one of these ids fails as soon as
        // binding starts instead of leaving a null field.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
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
        CategorySetContentActivity target = this.target;
        // unbind works once: target is nulled before the activity fields are cleared, so any
        // repeat call throws instead of touching a released activity.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.etContent = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
