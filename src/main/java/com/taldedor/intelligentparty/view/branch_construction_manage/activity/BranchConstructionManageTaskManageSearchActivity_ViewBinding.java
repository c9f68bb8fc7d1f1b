/*
 * Connects the year/quarter picker activity's fields and its click handler to the inflated layout.
 * The constructor looks up five text views, and it gives four views (confirm, back, year row,
 * quarter row) debouncing click listeners that all call onViewClicked, which switches on the view
 * id. unbind clears the fields and listeners and may run once only.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchConstructionManageTaskManageSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private BranchConstructionManageTaskManageSearchActivity target;
    private View tvCommitView;
    private View ivBackView;
    private View llYearView;
    private View llQuarterView;

    public BranchConstructionManageTaskManageSearchActivity_ViewBinding(final BranchConstructionManageTaskManageSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a bound field and a click source, so the one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
        target.tvQuarterMonth = Utils.findRequiredViewAsType(source, R.id.tv_quarter_month, "field 'tvQuarterMonth'", TextView.class);
        // The back button and the two rows are only click sources, so no activity field is set for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
        llYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
        llQuarterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BranchConstructionManageTaskManageSearchActivity target = this.target;
        // Calling unbind twice throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvYear = null;
        target.tvQuarter = null;
        target.tvQuarterMonth = null;

        // Detaching each listener releases the anonymous class that refers to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llYearView.setOnClickListener(null);
        llYearView = null;
        llQuarterView.setOnClickListener(null);
        llQuarterView = null;
    }
}
