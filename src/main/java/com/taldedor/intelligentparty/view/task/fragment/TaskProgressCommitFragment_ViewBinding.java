/*
 * Binds the progress-commit fragment's views by id from a source view into the fragment's fields,
 * and wires three clickable views to the fragment's single onViewClicked handler. The constructor
 * does every lookup at once. unbind reverses this: it nulls each field and detaches the three
 * listeners, and it may run only once per binding. The three private View fields let unbind remove
 * the listeners, including the one on the confirm view, which has no field on the fragment.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskProgressCommitFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards marks the binding as cleared.
     */
    private TaskProgressCommitFragment target;

    private View viewTvBatchComplete;
    private View viewTvCancel;
    private View viewTvConfirmTotalProgress;

    public TaskProgressCommitFragment_ViewBinding(final TaskProgressCommitFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout change shows up at bind time rather than as a later null.
        target.tvTotalDeadline = Utils.findRequiredViewAsType(source, R.id.tv_total_deadline, "field 'tvTotalDeadline'", TextView.class);
        target.sbTotalProgress = Utils.findRequiredViewAsType(source, R.id.sb_total_progress, "field 'sbTotalProgress'", SeekBar.class);
        target.etTotalProgress = Utils.findRequiredViewAsType(source, R.id.et_total_progress, "field 'etTotalProgress'", EditText.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
        target.rvMilestone = Utils.findRequiredViewAsType(source, R.id.rv_milestone, "field 'rvMilestone'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_batch_complete, "field 'tvBatchComplete' and method 'onViewClicked'");
        target.tvBatchComplete = Utils.castView(view, R.id.tv_batch_complete, "field 'tvBatchComplete'", TextView.class);
        viewTvBatchComplete = view;
        // The debouncing listener drops repeat taps that arrive before the first has been handled.
        // Each of the three listeners passes the tapped view itself, so onViewClicked can tell
        // them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBatchComplete = Utils.findRequiredViewAsType(source, R.id.iv_batch_complete, "field 'ivBatchComplete'", ImageView.class);
        // This view is looked up only for its click and no fragment field receives it, so this
        // private reference is the only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.tv_confirm_total_progress, "method 'onViewClicked'");
        viewTvConfirmTotalProgress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaskProgressCommitFragment target = this.target;
        // A second unbind call fails here instead of acting on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalDeadline = null;
        target.sbTotalProgress = null;
        target.etTotalProgress = null;
        target.rvList = null;
        target.tvCompleteNum = null;
        target.rvMilestone = null;
        target.tvBatchComplete = null;
        target.tvCancel = null;
        target.ivBatchComplete = null;

        // The anonymous listeners capture the fragment, so detaching them releases it along with
        // the views.
        viewTvBatchComplete.setOnClickListener(null);
        viewTvBatchComplete = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvConfirmTotalProgress.setOnClickListener(null);
        viewTvConfirmTotalProgress = null;
    }
}
