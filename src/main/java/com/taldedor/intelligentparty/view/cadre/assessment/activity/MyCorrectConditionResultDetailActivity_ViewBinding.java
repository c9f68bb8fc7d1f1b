/*
 * Connects MyCorrectConditionResultDetailActivity's views to its layout: titles, content texts,
 * both lists, the condition and reply sections, and the commit and back controls. Taps on commit
 * and back go to onViewClicked. unbind clears the fields, removes those listeners and can run only
 * once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyCorrectConditionResultDetailActivity_ViewBinding implements Unbinder {
  private MyCorrectConditionResultDetailActivity target;

  private View commitView;

  private View backView;

  /**
   * Each required lookup throws with the quoted description if its id is missing from source, so a
   * layout without any of these views fails while binding.
   */
  public MyCorrectConditionResultDetailActivity_ViewBinding(
      final MyCorrectConditionResultDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    // tv_commit is bound both as a field and as a click target. commitView keeps the raw view so
    // unbind can detach the listener after target.tvCommit is cleared.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeasuresContent = Utils.findRequiredViewAsType(source, R.id.tv_measures_content, "field 'tvMeasuresContent'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvConditionContent = Utils.findRequiredViewAsType(source, R.id.tv_condition_content, "field 'tvConditionContent'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.rvConditionList = Utils.findRequiredViewAsType(source, R.id.rv_condition_list, "field 'rvConditionList'", RecyclerView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    // The back arrow only gets a click listener. backView exists solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCorrectConditionResultDetailActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of acting on
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvQuestionTitle = null;
    target.tvCommit = null;
    target.tvMeasuresContent = null;
    target.tvDeadline = null;
    target.tvConditionContent = null;
    target.rvFileList = null;
    target.rvConditionList = null;
    target.llCondition = null;
    target.tvReply = null;
    target.llReply = null;

    // The listeners are removed from the saved views. The anonymous listeners hold the activity,
    // so leaving them attached would keep it reachable from those views.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
