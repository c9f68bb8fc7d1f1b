/*
 * Connects CorrectTaskCompleteDetailActivity to its layout through ButterKnife: the constructor
 * finds each view in the source view and stores it in the matching activity field, and wires the
 * back button to onViewClicked. unbind reverses this by nulling the fields and removing the click
 * listener, and can only run once.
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

public class CorrectTaskCompleteDetailActivity_ViewBinding implements Unbinder {
  private CorrectTaskCompleteDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  public CorrectTaskCompleteDetailActivity_ViewBinding(final CorrectTaskCompleteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCorrectDeadline = Utils.findRequiredViewAsType(source, R.id.tv_correct_deadline, "field 'tvCorrectDeadline'", TextView.class);
    target.tvCompleteCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_commit_time, "field 'tvCompleteCommitTime'", TextView.class);
    target.tvCorrectContent = Utils.findRequiredViewAsType(source, R.id.tv_correct_content, "field 'tvCorrectContent'", TextView.class);
    target.tvMeasuresContent = Utils.findRequiredViewAsType(source, R.id.tv_measures_content, "field 'tvMeasuresContent'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvCompleteReply = Utils.findRequiredViewAsType(source, R.id.tv_complete_reply, "field 'tvCompleteReply'", TextView.class);
    target.llReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_reply_layout, "field 'llReplyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after one is handled, so a
    // double tap finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectTaskCompleteDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCorrectDeadline = null;
    target.tvCompleteCommitTime = null;
    target.tvCorrectContent = null;
    target.tvMeasuresContent = null;
    target.rvFileList = null;
    target.tvCompleteReply = null;
    target.llReplyLayout = null;

    // Removes the listener so the back view no longer calls into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
