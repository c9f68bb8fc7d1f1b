/*
 * Ties MeetAuditInfoFragment's bound fields to the views under a given root and sends taps on the
 * priority and approver rows to its onViewClicked. The constructor looks up each view by id and
 * type through ButterKnife's Utils, which throw if a required view is missing or of the wrong
 * class. The two clickable rows are also kept here, so unbind can remove their listeners after
 * clearing the fragment's fields. unbind works once, and a second call throws.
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

public class MeetAuditInfoFragment_ViewBinding implements Unbinder {
  private MeetAuditInfoFragment target;

  /**
   * Held separately from target's fields, because unbind nulls those before it removes the
   * listeners.
   */
  private View viewUrgencyStatus;

  private View viewAuditPeople;

  /**
   * Every required id must be present under source, or construction fails before the fragment gets
   * any views.
   */
  public MeetAuditInfoFragment_ViewBinding(final MeetAuditInfoFragment target, View source) {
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
    // The row is looked up once and used both as the field and as the click source; the error text
    // names both, so a missing view points to either use.
    view = Utils.findRequiredView(source, R.id.ll_urgency_status, "field 'llUrgencyStatus' and method 'onViewClicked'");
    target.llUrgencyStatus = Utils.castView(view, R.id.ll_urgency_status, "field 'llUrgencyStatus'", LinearLayout.class);
    viewUrgencyStatus = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // one tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.iv_urgency_status, "field 'ivUrgencyStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_people, "field 'llAuditPeople' and method 'onViewClicked'");
    target.llAuditPeople = Utils.castView(view, R.id.ll_audit_people, "field 'llAuditPeople'", LinearLayout.class);
    viewAuditPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAuditName = Utils.findRequiredViewAsType(source, R.id.iv_audit_name, "field 'ivAuditName'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetAuditInfoFragment target = this.target;
    // Setting target to null first makes any later unbind call fail here rather than touch cleared
    // fields.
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

    // Removing the listeners stops the row views from holding on to the fragment after unbind.
    viewUrgencyStatus.setOnClickListener(null);
    viewUrgencyStatus = null;
    viewAuditPeople.setOnClickListener(null);
    viewAuditPeople = null;
  }
}
