/*
 * Binds BigDataMainActivity's views. The constructor looks up each required view in source by ID,
 * stores it in the activity's matching field, and makes the img_protruding and ll_exit views
 * forward their clicks to activity.onClick. The two click views are kept in fields so that unbind
 * can later remove their listeners and clear every reference it set.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataMainActivity_ViewBinding implements Unbinder {
  private BigDataMainActivity activity;

  private View protrudingView;

  private View exitView;

  /**
   * findRequiredViewAsType fails with the quoted description if an ID is missing from the layout
   * or its view has a different type.
   */
  public BigDataMainActivity_ViewBinding(final BigDataMainActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    activity.radioButtonRg = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'radioButtonRg'", RadioGroup.class);
    activity.rbMain = Utils.findRequiredViewAsType(source, R.id.rb_main, "field 'rbMain'", RadioButton.class);
    activity.rbRecommendStudy = Utils.findRequiredViewAsType(source, R.id.rb_recommend_study, "field 'rbRecommendStudy'", RadioButton.class);
    activity.rbScoreRank = Utils.findRequiredViewAsType(source, R.id.rb_score_rank, "field 'rbScoreRank'", RadioButton.class);
    activity.rbMyInfo = Utils.findRequiredViewAsType(source, R.id.rb_my_info, "field 'rbMyInfo'", RadioButton.class);
    activity.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_protruding, "method 'onClick'");
    protrudingView = view;
    // DebouncingOnClickListener ignores a click that comes too quickly after the previous one, so
    // a fast double tap does not start the role request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataMainActivity activity = this.activity;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.llTitle = null;
    activity.radioButtonRg = null;
    activity.rbMain = null;
    activity.rbRecommendStudy = null;
    activity.rbScoreRank = null;
    activity.rbMyInfo = null;
    activity.ivUserHeader = null;

    // Removing the listeners releases the anonymous classes that still refer to the activity.
    protrudingView.setOnClickListener(null);
    protrudingView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
