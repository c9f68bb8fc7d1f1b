/*
 * Connects SearchMainDutyTaskManageActivity to its layout. Five text fields are filled from views
 * found by id in the source, and four views (confirm, back, year row and quarter row) get
 * listeners that all call the activity's onViewClicked, which branches on the clicked view's id.
 * The click views are kept here only so that unbind can detach their listeners. unbind also nulls
 * the activity fields and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * 任务管理搜索
 */
public class SearchMainDutyTaskManageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a repeated call is detected before any field or listener is
     * touched.
     */
    private SearchMainDutyTaskManageActivity target;

    private View tvCommitView;
    /**
     * The year and quarter rows have no field in the activity; this class is their only holder,
     * kept for unbind.
     */
    private View llYearView;
    private View ivBackView;
    private View llQuarterView;

    public SearchMainDutyTaskManageActivity_ViewBinding(final SearchMainDutyTaskManageActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing required view makes the lookup throw with this description naming what needed
        // it, so the layout must contain every id used here.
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
        // Debounced, so a fast second tap on a row is dropped instead of starting a second picker
        // for the same request code.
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
        SearchMainDutyTaskManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvYear = null;
        target.tvQuarter = null;
        target.tvQuarterMonth = null;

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
