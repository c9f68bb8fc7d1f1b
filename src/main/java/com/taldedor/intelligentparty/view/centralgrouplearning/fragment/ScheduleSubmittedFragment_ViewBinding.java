/*
 * Binds ScheduleSubmittedFragment's annotated fields to views in its inflated layout and routes
 * clicks on the confirm view to onViewClicked; unbind undoes both and may run only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleSubmittedFragment_ViewBinding implements Unbinder {
  private ScheduleSubmittedFragment target;

  private View viewConfirmTotalProgress;

  public ScheduleSubmittedFragment_ViewBinding(final ScheduleSubmittedFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a mismatched
    // layout fails at bind time.
    target.tvTotalDeadline = Utils.findRequiredViewAsType(source, R.id.tv_total_deadline, "field 'tvTotalDeadline'", TextView.class);
    target.sbTotalProgress = Utils.findRequiredViewAsType(source, R.id.sb_total_progress, "field 'sbTotalProgress'", SeekBar.class);
    target.etTotalProgress = Utils.findRequiredViewAsType(source, R.id.et_total_progress, "field 'etTotalProgress'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The confirm view is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_total_progress, "method 'onViewClicked'");
    viewConfirmTotalProgress = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleSubmittedFragment target = this.target;
    // A second call throws, which is why the fragment sets its handle to null after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalDeadline = null;
    target.sbTotalProgress = null;
    target.etTotalProgress = null;
    target.rvList = null;

    // Detaching the listener stops the view from calling back into a fragment whose bindings are
    // gone.
    viewConfirmTotalProgress.setOnClickListener(null);
    viewConfirmTotalProgress = null;
  }
}
