/*
 * Connects MeetingDetailActivity to its layout. The constructor looks up each annotated view in
 * the given source view, assigns it to the matching field of the activity and routes back-button
 * clicks to onViewClicked. unbind reverses all of this.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private MeetingDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed here.
   */
  private View backView;

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to be of the given class, otherwise Butter
    // Knife's Utils throws with the field named in the message. A renamed or retyped id therefore
    // fails at bind time instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvComperePeople = Utils.findRequiredViewAsType(source, R.id.tv_compere_people, "field 'tvComperePeople'", TextView.class);
    target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
    target.rvJoinPeople = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rvJoinPeople'", RecyclerView.class);
    target.tvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.tv_summary_people, "field 'tvSummaryPeople'", TextView.class);
    target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
    target.tvLeavePeople = Utils.findRequiredViewAsType(source, R.id.tv_leave_people, "field 'tvLeavePeople'", TextView.class);
    target.rvLeavePeople = Utils.findRequiredViewAsType(source, R.id.rv_leave_people, "field 'rvLeavePeople'", RecyclerView.class);
    target.tvSummaryContent = Utils.findRequiredViewAsType(source, R.id.tv_summary_content, "field 'tvSummaryContent'", TextView.class);
    target.tvSummaryFile = Utils.findRequiredViewAsType(source, R.id.tv_summary_file, "field 'tvSummaryFile'", TextView.class);
    target.rvSummaryFile = Utils.findRequiredViewAsType(source, R.id.rv_summary_file, "field 'rvSummaryFile'", RecyclerView.class);
    target.tvFinalContent = Utils.findRequiredViewAsType(source, R.id.tv_final_content, "field 'tvFinalContent'", TextView.class);
    target.tvFinalFile = Utils.findRequiredViewAsType(source, R.id.tv_final_file, "field 'tvFinalFile'", TextView.class);
    target.rvFinalFile = Utils.findRequiredViewAsType(source, R.id.rv_final_file, "field 'rvFinalFile'", RecyclerView.class);
    // The back view is only looked up as a plain View, since nothing but a click listener is set
    // on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call throws the
    // IllegalStateException instead of running again.
    MeetingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and any use of these fields after unbind
    // throws a NullPointerException.
    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvComperePeople = null;
    target.rvComperePeople = null;
    target.tvJoinPeople = null;
    target.rvJoinPeople = null;
    target.tvSummaryPeople = null;
    target.rvSummaryPeople = null;
    target.tvLeavePeople = null;
    target.rvLeavePeople = null;
    target.tvSummaryContent = null;
    target.tvSummaryFile = null;
    target.rvSummaryFile = null;
    target.tvFinalContent = null;
    target.tvFinalFile = null;
    target.rvFinalFile = null;

    // Removing the listener stops the back view from still referring to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
