/*
 * Connects CorrectTaskCompleteTrackingDetailActivity to its layout through ButterKnife: the
 * constructor stores each required view in its activity field and makes the back button call
 * onViewClicked, and unbind nulls those fields and removes the listener. A missing view id fails
 * at bind time with an exception naming the field.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectTaskCompleteTrackingDetailActivity_ViewBinding implements Unbinder {
  private CorrectTaskCompleteTrackingDetailActivity target;

  /**
   * Kept so unbind can clear the click listener it installed.
   */
  private View backView;

  public CorrectTaskCompleteTrackingDetailActivity_ViewBinding(
      final CorrectTaskCompleteTrackingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced so a rapid double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectTaskCompleteTrackingDetailActivity target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTotalNum = null;
    target.tvCompleteNum = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
