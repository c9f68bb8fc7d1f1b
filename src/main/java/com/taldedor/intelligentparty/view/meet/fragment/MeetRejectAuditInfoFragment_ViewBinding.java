/*
 * Connects MeetRejectAuditInfoFragment's annotated fields to views found by id under a given root
 * view, and sends clicks on the priority and auditor rows to onViewClicked. The constructor does
 * every lookup at once and keeps the two clickable rows so that unbind can later detach their
 * listeners. unbind sets every field to null and may be called only once per binding.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetRejectAuditInfoFragment_ViewBinding implements Unbinder {
  private MeetRejectAuditInfoFragment target;

  private View viewUrgencyStatus;

  private View viewAuditPeople;

  /**
   * Each lookup fails at once with a message naming the field, so a layout that lacks one of these
   * ids, or gives it another view type, breaks here rather than at first use.
   */
  public MeetRejectAuditInfoFragment_ViewBinding(final MeetRejectAuditInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvMeetTitle = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tvMeetTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
    target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
    target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
    target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tvAuditName'", TextView.class);
    // The row is fetched first as a plain View so it can serve both as the typed field and as the
    // click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_urgency_status, "field 'llUrgencyStatus' and method 'onViewClicked'");
    target.llUrgencyStatus = Utils.castView(view, R.id.ll_urgency_status, "field 'llUrgencyStatus'", LinearLayout.class);
    viewUrgencyStatus = view;
    // DebouncingOnClickListener holds back rapid repeated clicks, so a quick double tap does not
    // open the picker twice; every accepted click goes to onViewClicked with the row as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.iv_urgency_status, "field 'ivUrgencyStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_people, "field 'llAuditPeople' and method 'onViewClicked'");
    target.llAuditPeople = Utils.castView(view, R.id.ll_audit_people, "field 'llAuditPeople'", LinearLayout.class);
    viewAuditPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivAuditName = Utils.findRequiredViewAsType(source, R.id.iv_audit_name, "field 'ivAuditName'", ImageView.class);
  }

  /**
   * Clearing target first makes a second call throw. The fields are set to null so the fragment
   * holds no views, and the stored rows lose their listeners so they no longer point at the
   * fragment.
   */
  @Override
  public void unbind() {
    MeetRejectAuditInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvFile = null;
    target.rvFile = null;
    target.flNormal = null;
    target.flUrgency = null;
    target.flVeryUrgency = null;
    target.tvUrgencyStatus = null;
    target.tvAuditName = null;
    target.llUrgencyStatus = null;
    target.ivUrgencyStatus = null;
    target.llAuditPeople = null;
    target.ivAuditName = null;

    viewUrgencyStatus.setOnClickListener(null);
    viewUrgencyStatus = null;
    viewAuditPeople.setOnClickListener(null);
    viewAuditPeople = null;
  }
}
