/*
 * Binds the title and list views of the people screen into the activity's fields and routes
 * back-arrow clicks, debounced, to onViewClicked. unbind nulls those fields, removes the listener
 * and throws if called twice.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalManagePeopleActivity_ViewBinding implements Unbinder {
  private AppraisalManagePeopleActivity target;

  /**
   * Held so unbind can detach the listener.
   */
  private View viewBack;

  public AppraisalManagePeopleActivity_ViewBinding(final AppraisalManagePeopleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalManagePeopleActivity target = this.target;
    // The stored target is cleared before the fields, so any later unbind hits this check instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
