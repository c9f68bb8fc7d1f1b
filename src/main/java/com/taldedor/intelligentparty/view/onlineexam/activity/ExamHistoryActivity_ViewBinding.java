/*
 * Connects an ExamHistoryActivity to views found in a source view. The constructor looks up nine
 * required views by id, stores them in the activity's fields, and wires the back view to the
 * activity's close method. unbind reverses this work. The constructor must run before the activity
 * reads those fields, and unbind works only once, because a second call finds target already
 * cleared and throws.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamHistoryActivity_ViewBinding implements Unbinder {
  private ExamHistoryActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener; the text views need no such
   * handle because only their fields are cleared.
   */
  private View viewBack;

  public ExamHistoryActivity_ViewBinding(final ExamHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view has another type, so a layout change fails at bind time rather than as a null later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.tvReferencePeople = Utils.findRequiredViewAsType(source, R.id.tv_reference_people, "field 'tvReferencePeople'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ExamHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvExamTitle = null;
    target.tvTotalScore = null;
    target.tvMaxScore = null;
    target.tvAverageScore = null;
    target.tvReferencePeople = null;
    target.tvMyScore = null;
    target.tvMyRank = null;
    target.tvDes = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the back view no
    // longer reaches the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
