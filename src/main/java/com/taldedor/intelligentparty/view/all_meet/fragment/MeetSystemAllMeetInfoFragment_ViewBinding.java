/*
 * Connects the twenty @BindView fields of MeetSystemAllMeetInfoFragment to the widgets in its
 * inflated layout, and releases them again. The constructor looks up each id in the source view as
 * a required view of the field's declared type. A layout that lacks any of these ids, or uses
 * another widget class, therefore fails at bind time, with the field name in the message. unbind
 * clears the stored target first and then sets every field back to null; calling it a second time
 * throws because the target is already gone.
 */
package com.taldedor.intelligentparty.view.all_meet.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemAllMeetInfoFragment_ViewBinding implements Unbinder {
  private MeetSystemAllMeetInfoFragment target;

  public MeetSystemAllMeetInfoFragment_ViewBinding(MeetSystemAllMeetInfoFragment target,
      View source) {
    this.target = target;

    target.tvMeetTitle = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tvMeetTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // wvContent must be a WebView because showMeetingDetail loads the meeting's HTML body into it.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    // The three file lists and three people lists bound here are the RecyclerViews that initView
    // attaches adapters to, so all six must be present before initView runs.
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCreateDept = Utils.findRequiredViewAsType(source, R.id.tv_create_dept, "field 'tvCreateDept'", TextView.class);
    target.tvCompere = Utils.findRequiredViewAsType(source, R.id.tv_compere, "field 'tvCompere'", TextView.class);
    target.rvComperePeople = Utils.findRequiredViewAsType(source, R.id.rv_compere_people, "field 'rvComperePeople'", RecyclerView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.rvSummaryPeople = Utils.findRequiredViewAsType(source, R.id.rv_summary_people, "field 'rvSummaryPeople'", RecyclerView.class);
    target.tvParticipant = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'tvParticipant'", TextView.class);
    target.rvParticipantPeople = Utils.findRequiredViewAsType(source, R.id.rv_participant_people, "field 'rvParticipantPeople'", RecyclerView.class);
    target.tvSummaryDetail = Utils.findRequiredViewAsType(source, R.id.tv_summary_detail, "field 'tvSummaryDetail'", TextView.class);
    target.rvSummaryFile = Utils.findRequiredViewAsType(source, R.id.rv_summary_file, "field 'rvSummaryFile'", RecyclerView.class);
    target.tvDecisionDetail = Utils.findRequiredViewAsType(source, R.id.tv_decision_detail, "field 'tvDecisionDetail'", TextView.class);
    target.rvDecisionFile = Utils.findRequiredViewAsType(source, R.id.rv_decision_file, "field 'rvDecisionFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetSystemAllMeetInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding object keeps nothing of the
    // fragment alive once unbound.
    this.target = null;

    // After this point, code in the fragment that runs later can no longer reach the widgets
    // through these fields, which are all null.
    target.tvMeetTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvFile = null;
    target.rvFile = null;
    target.tvStartTime = null;
    target.tvPlanEndTime = null;
    target.tvSignTime = null;
    target.tvCreateDept = null;
    target.tvCompere = null;
    target.rvComperePeople = null;
    target.tvSummary = null;
    target.rvSummaryPeople = null;
    target.tvParticipant = null;
    target.rvParticipantPeople = null;
    target.tvSummaryDetail = null;
    target.rvSummaryFile = null;
    target.tvDecisionDetail = null;
    target.rvDecisionFile = null;
  }
}
