/*
 * Wires a TargetQuarterCommitFragment to its layout with ButterKnife: the constructor looks up
 * eleven TextViews in the given root view and assigns them straight into the fragment's fields,
 * then attaches debounced click listeners to three row views that all forward to the fragment's
 * onViewClicked. The three row views are kept in this object so that unbind can detach their
 * listeners later. unbind may run only once, and afterwards the fragment's view fields are null
 * again.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetQuarterCommitFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private TargetQuarterCommitFragment target;

    private View viewMonthComplete1;

    private View viewMonthComplete2;

    private View viewMonthComplete3;

    public TargetQuarterCommitFragment_ViewBinding(final TargetQuarterCommitFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the source view or is not a TextView; the
        // quoted text names the field in that error message.
        target.tvQuarterTarget = Utils.findRequiredViewAsType(source, R.id.tv_quarter_target, "field 'tvQuarterTarget'", TextView.class);
        target.tvQuarterComplete = Utils.findRequiredViewAsType(source, R.id.tv_quarter_complete, "field 'tvQuarterComplete'", TextView.class);
        target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
        target.tvTargetValue1 = Utils.findRequiredViewAsType(source, R.id.tv_target_value1, "field 'tvTargetValue1'", TextView.class);
        target.tvCompleteValue1 = Utils.findRequiredViewAsType(source, R.id.tv_complete_value1, "field 'tvCompleteValue1'", TextView.class);
        target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
        target.tvTargetValue2 = Utils.findRequiredViewAsType(source, R.id.tv_target_value2, "field 'tvTargetValue2'", TextView.class);
        target.tvCompleteValue2 = Utils.findRequiredViewAsType(source, R.id.tv_complete_value2, "field 'tvCompleteValue2'", TextView.class);
        target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month3, "field 'tvMonth3'", TextView.class);
        target.tvTargetValue3 = Utils.findRequiredViewAsType(source, R.id.tv_target_value3, "field 'tvTargetValue3'", TextView.class);
        target.tvCompleteValue3 = Utils.findRequiredViewAsType(source, R.id.tv_complete_value3, "field 'tvCompleteValue3'", TextView.class);
        // The same local is reused for each clickable row, and storing it in a field is what lets
        // unbind remove exactly this listener later.
        view = Utils.findRequiredView(source, R.id.ll_month_complete1, "method 'onViewClicked'");
        viewMonthComplete1 = view;
        // The debouncing listener ignores further clicks until a reset it posts to the main thread
        // has run, so a fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month_complete2, "method 'onViewClicked'");
        viewMonthComplete2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month_complete3, "method 'onViewClicked'");
        viewMonthComplete3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TargetQuarterCommitFragment target = this.target;
        // Clearing target before anything else means a repeated unbind fails fast here instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuarterTarget = null;
        target.tvQuarterComplete = null;
        target.tvMonth1 = null;
        target.tvTargetValue1 = null;
        target.tvCompleteValue1 = null;
        target.tvMonth2 = null;
        target.tvTargetValue2 = null;
        target.tvCompleteValue2 = null;
        target.tvMonth3 = null;
        target.tvTargetValue3 = null;
        target.tvCompleteValue3 = null;
        // Removing the listeners drops the anonymous instances that capture the fragment, so these
        // views no longer reference it.
        viewMonthComplete1.setOnClickListener(null);
        viewMonthComplete1 = null;
        viewMonthComplete2.setOnClickListener(null);
        viewMonthComplete2 = null;
        viewMonthComplete3.setOnClickListener(null);
        viewMonthComplete3 = null;
    }
}
