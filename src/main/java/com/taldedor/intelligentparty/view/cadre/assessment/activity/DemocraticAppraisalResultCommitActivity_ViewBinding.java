/*
 * Binds the result-commit activity's title, commit button, header texts and list from the given
 * root view. It routes clicks on tv_commit and iv_back to onViewClicked through debouncing
 * listeners, and unbind later clears those fields and listeners.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DemocraticAppraisalResultCommitActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DemocraticAppraisalResultCommitActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View backView;
    private View commitView;

    public DemocraticAppraisalResultCommitActivity_ViewBinding(final DemocraticAppraisalResultCommitActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fails with an error naming the field and method if the layout has no tv_commit; the same
        // view is then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding the clicked
        // view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DemocraticAppraisalResultCommitActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvAppraisalTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.rvList = null;

        // Removing the listeners drops their references to the activity held by the views.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
