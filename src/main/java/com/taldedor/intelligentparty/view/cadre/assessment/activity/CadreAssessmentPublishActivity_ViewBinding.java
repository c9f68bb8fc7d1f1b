/*
 * Wires CadreAssessmentPublishActivity's views to its fields and click handler, then undoes that
 * wiring. The constructor looks up each view by id in the given root and stores the title, commit
 * and name text views on the activity. It gives the commit, back and people-selector views a
 * debounced click listener that forwards the clicked view to the activity's onViewClicked. Those
 * three clickable views are also kept here because unbind needs them to detach the listeners.
 * unbind may run once, and afterwards the activity's bound fields are null.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentPublishActivity_ViewBinding implements Unbinder {
    private CadreAssessmentPublishActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity has no field for this view or for
     * the back view, so these references are the only way to reach them.
     */
    private View viewSelectPeople;
    private View viewCommit;
    private View viewBack;

    public CadreAssessmentPublishActivity_ViewBinding(final CadreAssessmentPublishActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string names the field and the method, and it appears in the error
        // thrown when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_people, "method 'onViewClicked'");
        viewSelectPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CadreAssessmentPublishActivity target = this.target;
        // Copying target into a local first lets this.target be cleared before the activity fields
        // are; a second call then finds null and throws instead of clearing a released activity
        // again.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.tvName = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewSelectPeople.setOnClickListener(null);
        this.viewSelectPeople = null;
    }
}
