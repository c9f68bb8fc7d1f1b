/*
 * Connects MeetSystemAuditPassJumpDetailActivity to its inflated layout. The constructor finds
 * each view by id, assigns it to the matching activity field, and gives the back, delete and
 * publish views click listeners that forward to onViewClicked. unbind reverses this by clearing
 * those fields and listeners. It nulls the target first, so a second unbind fails instead of
 * running again. The constructor must run before the activity touches any bound field, and after
 * unbind those fields are null again.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemAuditPassJumpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means the bindings
   * have already been released.
   */
  private MeetSystemAuditPassJumpDetailActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View backView;

  private View deleteView;

  private View publishView;

  public MeetSystemAuditPassJumpDetailActivity_ViewBinding(
      final MeetSystemAuditPassJumpDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from the layout, butterknife throws, and the
    // quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMeetTitle = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tvMeetTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.tvStartTimeName = Utils.findRequiredViewAsType(source, R.id.tv_start_time_name, "field 'tvStartTimeName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'", TextView.class);
    target.tvSignTimeName = Utils.findRequiredViewAsType(source, R.id.tv_sign_time_name, "field 'tvSignTimeName'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCreateDept = Utils.findRequiredViewAsType(source, R.id.tv_create_dept, "field 'tvCreateDept'", TextView.class);
    target.tvCompere = Utils.findRequiredViewAsType(source, R.id.tv_compere, "field 'tvCompere'", TextView.class);
    target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
    target.tvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'tvParticipant'", TextView.class);
    target.rvParticipantPeople = Utils.findRequiredViewAsType(source, R.id.rv_participant_people, "field 'rvParticipantPeople'", RecyclerView.class);
    target.tvNotCompany = Utils.findRequiredViewAsType(source, R.id.tv_not_company, "field 'tvNotCompany'", TextView.class);
    target.rvNotCompanyPeople = Utils.findRequiredViewAsType(source, R.id.rv_not_company_people, "field 'rvNotCompanyPeople'", RecyclerView.class);
    // Back, delete and publish all call the same onViewClicked, which switches on the view id.
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // send publish twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemAuditPassJumpDetailActivity target = this.target;
    // The member is copied to a local first so the rest of the method can keep clearing fields
    // after this.target is nulled; an already-null member means unbind was called before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind throws
    // NullPointerException.
    target.tvTitle = null;
    target.tvMeetTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvStartTimeName = null;
    target.tvStartTime = null;
    target.tvPlanEndTime = null;
    target.tvSignTimeName = null;
    target.tvSignTime = null;
    target.tvCreateDept = null;
    target.tvCompere = null;
    target.rvComperePeople = null;
    target.tvSummary = null;
    target.rvSummaryPeople = null;
    target.tvParticipant = null;
    target.rvParticipantPeople = null;
    target.tvNotCompany = null;
    target.rvNotCompanyPeople = null;

    // Each listener is removed before its view reference is dropped. The listeners capture target,
    // so a view that outlives the binding no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
