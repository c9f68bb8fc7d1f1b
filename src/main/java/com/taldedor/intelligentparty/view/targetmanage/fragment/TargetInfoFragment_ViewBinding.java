/*
 * Binds twelve views of TargetInfoFragment by id. The check-target row also gets a debounced click
 * listener that calls the fragment's no-argument onClick, so the clicked view is not passed on.
 * unbind nulls every field, removes that listener and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetInfoFragment_ViewBinding implements Unbinder {
    private TargetInfoFragment target;

    /**
     * Kept so unbind can remove the listener even after the fragment field llCheckTarget has been
     * nulled.
     */
    private View viewLlCheckTarget;

    public TargetInfoFragment_ViewBinding(final TargetInfoFragment target, View source) {
        this.target = target;

        View view;
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llApart = Utils.findRequiredViewAsType(source, R.id.ll_apart, "field 'llApart'", LinearLayout.class);
        target.tvGoals = Utils.findRequiredViewAsType(source, R.id.tv_goals, "field 'tvGoals'", TextView.class);
        // Found once and used both as the llCheckTarget field and as the click source, so both
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.ll_check_target, "field 'llCheckTarget' and method 'onClick'");
        target.llCheckTarget = Utils.castView(view, R.id.ll_check_target, "field 'llCheckTarget'", LinearLayout.class);
        viewLlCheckTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no arguments, so this row is the only view that can trigger it
                // through this binding.
                target.onClick();
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llTarget = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'llTarget'", LinearLayout.class);
        target.tvCompleteCounts = Utils.findRequiredViewAsType(source, R.id.tv_complete_counts, "field 'tvCompleteCounts'", TextView.class);
        target.tvNumberCount = Utils.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tvNumberCount'", TextView.class);
    }

    @Override
    public void unbind() {
        TargetInfoFragment target = this.target;
        // The first unbind clears target, so a repeated call fails here before it can touch the
        // nulled listener view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPeople = null;
        target.rvPeople = null;
        target.tvName = null;
        target.llApart = null;
        target.tvGoals = null;
        target.llCheckTarget = null;
        target.tvEndTime = null;
        target.llTime = null;
        target.tvCount = null;
        target.llTarget = null;
        target.tvCompleteCounts = null;
        target.tvNumberCount = null;

        // The listener captures the fragment, so it is detached before the view reference is
        // dropped.
        viewLlCheckTarget.setOnClickListener(null);
        viewLlCheckTarget = null;
    }
}
