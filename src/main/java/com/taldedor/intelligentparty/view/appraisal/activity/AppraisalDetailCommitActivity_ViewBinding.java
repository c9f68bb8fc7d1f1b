/*
 * Binds the views of AppraisalDetailCommitActivity by id into its fields and routes clicks on the
 * back and more icons to its onViewClicked. The constructor looks each view up under the given
 * source view, failing if one is missing or of the wrong type, and keeps the two clickable views
 * so their listeners can be removed later. unbind clears every field and listener and may run only
 * once.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalDetailCommitActivity_ViewBinding implements Unbinder {
  private AppraisalDetailCommitActivity target;

  private View moreView;
  private View backView;

  public AppraisalDetailCommitActivity_ViewBinding(final AppraisalDetailCommitActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener filters a click that follows another too closely, so a quick
    // double tap on the save icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalDetailCommitActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.tvAppraisalTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvDes = null;
    target.rvList = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
