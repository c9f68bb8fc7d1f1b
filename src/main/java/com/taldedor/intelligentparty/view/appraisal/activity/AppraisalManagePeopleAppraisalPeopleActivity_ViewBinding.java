/*
 * Binds the title and list views of the per-person appraisal screen to the activity and sends
 * debounced back-arrow clicks to onViewClicked. unbind releases the fields and listener and fails
 * on a second call.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalManagePeopleAppraisalPeopleActivity_ViewBinding implements Unbinder {
  private AppraisalManagePeopleAppraisalPeopleActivity target;

  /**
   * Remembered so unbind can detach its listener.
   */
  private View viewBack;

  public AppraisalManagePeopleAppraisalPeopleActivity_ViewBinding(
      final AppraisalManagePeopleAppraisalPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing or wrongly typed view makes the lookup throw, so the layout must contain tv_title
    // as a TextView and rv_list as a RecyclerView.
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
    AppraisalManagePeopleAppraisalPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
