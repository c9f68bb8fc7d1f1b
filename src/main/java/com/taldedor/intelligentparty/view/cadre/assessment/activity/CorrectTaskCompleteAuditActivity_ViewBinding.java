/*
 * Attaches the audit page's views and click handlers, and later detaches them. The constructor
 * looks up each required view in source and assigns the six view fields on target. It also routes
 * clicks on the back, pass and reject views to target.onViewClicked. unbind reverses all of this
 * and may be called only once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * 整改任务完成情况审核页面的视图绑定。
 */
public class CorrectTaskCompleteAuditActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind nulls it and uses that null to reject a
     * second call.
     */
    private CorrectTaskCompleteAuditActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewIvBack;
    private View viewTvPass;
    private View viewTvReject;

    public CorrectTaskCompleteAuditActivity_ViewBinding(final CorrectTaskCompleteAuditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view is not of the given type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCorrectDeadline = Utils.findRequiredViewAsType(source, R.id.tv_correct_deadline, "field 'tvCorrectDeadline'", TextView.class);
        target.tvCompleteCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_commit_time, "field 'tvCompleteCommitTime'", TextView.class);
        target.tvCorrectContent = Utils.findRequiredViewAsType(source, R.id.tv_correct_content, "field 'tvCorrectContent'", TextView.class);
        target.tvMeasuresContent = Utils.findRequiredViewAsType(source, R.id.tv_measures_content, "field 'tvMeasuresContent'", TextView.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, which keeps a quick double tap on pass or reject from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
        viewTvPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
        viewTvReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CorrectTaskCompleteAuditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these are nulled, any later use of the view fields in the activity throws a
        // NullPointerException.
        target.tvTitle = null;
        target.tvCorrectDeadline = null;
        target.tvCompleteCommitTime = null;
        target.tvCorrectContent = null;
        target.tvMeasuresContent = null;
        target.rvFileList = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvPass.setOnClickListener(null);
        viewTvPass = null;
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
    }
}
