/*
 * Wires a TargetQuarterFragment to its layout with ButterKnife, filling the eleven @BindView
 * fields declared there. It also attaches one debounced click listener to each of the three
 * month-target rows, and every one forwards to onViewClicked. The rows are kept in fields so
 * unbind can detach the listeners, and unbind also nulls every bound field and may run only once.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetQuarterFragment_ViewBinding implements Unbinder {
    private TargetQuarterFragment target;

    /**
     * Kept only for unbind, since the fragment itself has no fields for these rows.
     */
    private View viewMonthTarget1;

    private View viewMonthTarget2;

    private View viewMonthTarget3;

    public TargetQuarterFragment_ViewBinding(final TargetQuarterFragment target, View source) {
        this.target = target;

        View view;
        // Any id missing from the layout, or bound to a view that is not a TextView, makes the
        // constructor throw, so the layout must contain every one of these ids.
        target.tvQuarterTarget = Utils.findRequiredViewAsType(source, R.id.tv_quarter_target, "field 'tvQuarterTarget'", TextView.class);
        target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
        target.tvMonthTarget1 = Utils.findRequiredViewAsType(source, R.id.tv_month_target1, "field 'tvMonthTarget1'", TextView.class);
        target.tvTargetValue1 = Utils.findRequiredViewAsType(source, R.id.tv_target_value1, "field 'tvTargetValue1'", TextView.class);
        target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
        target.tvMonthTarget2 = Utils.findRequiredViewAsType(source, R.id.tv_month_target2, "field 'tvMonthTarget2'", TextView.class);
        target.tvTargetValue2 = Utils.findRequiredViewAsType(source, R.id.tv_target_value2, "field 'tvTargetValue2'", TextView.class);
        target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month3, "field 'tvMonth3'", TextView.class);
        target.tvMonthTarget3 = Utils.findRequiredViewAsType(source, R.id.tv_month_target3, "field 'tvMonthTarget3'", TextView.class);
        target.tvTargetValue3 = Utils.findRequiredViewAsType(source, R.id.tv_target_value3, "field 'tvTargetValue3'", TextView.class);
        target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
        // onViewClicked tells the rows apart by view id, so one shared handler serves all three.
        view = Utils.findRequiredView(source, R.id.ll_month_target1, "method 'onViewClicked'");
        viewMonthTarget1 = view;
        // Debouncing drops a repeat tap that arrives before the listener's posted reset runs,
        // which keeps a double tap from reaching onViewClicked twice and launching the value
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month_target2, "method 'onViewClicked'");
        viewMonthTarget2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month_target3, "method 'onViewClicked'");
        viewMonthTarget3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TargetQuarterFragment target = this.target;
        // Checked before anything is cleared, so a second call throws here instead of
        // dereferencing the row fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuarterTarget = null;
        target.tvMonth1 = null;
        target.tvMonthTarget1 = null;
        target.tvTargetValue1 = null;
        target.tvMonth2 = null;
        target.tvMonthTarget2 = null;
        target.tvTargetValue2 = null;
        target.tvMonth3 = null;
        target.tvMonthTarget3 = null;
        target.tvTargetValue3 = null;
        target.tvQuarter = null;
        // Detaching the listeners releases the anonymous instances that hold the fragment
        // reference.
        viewMonthTarget1.setOnClickListener(null);
        viewMonthTarget1 = null;
        viewMonthTarget2.setOnClickListener(null);
        viewMonthTarget2 = null;
        viewMonthTarget3.setOnClickListener(null);
        viewMonthTarget3 = null;
    }
}
