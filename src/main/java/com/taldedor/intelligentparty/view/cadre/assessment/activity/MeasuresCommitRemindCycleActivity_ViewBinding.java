/*
 * Binds the reminder-cycle activity's title and input field from the given root view and routes
 * clicks on iv_back and tv_commit to onViewClicked through debouncing listeners. unbind clears the
 * fields and both listeners and throws if called again.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeasuresCommitRemindCycleActivity_ViewBinding implements Unbinder {
    private MeasuresCommitRemindCycleActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View backView;

    private View commitView;

    public MeasuresCommitRemindCycleActivity_ViewBinding(final MeasuresCommitRemindCycleActivity target,
                                                         View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        // Fails with an error naming the method if the layout has no iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_commit is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeasuresCommitRemindCycleActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etTime = null;

        // Clearing the listeners drops the views' references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
