/*
 * Connects AuditSystemAuditFragment to its inflated layout. The constructor looks up six views by
 * id into the fragment's fields and attaches click listeners to four rows, each forwarding to
 * onViewClicked. References to the clickable views are kept so that unbind can detach their
 * listeners and clear the fragment's fields. unbind may run only once per instance.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AuditSystemAuditFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks a binding that is already cleared.
   */
  private AuditSystemAuditFragment target;

  /**
   * Each of these view fields mirrors one clicked view and is kept only so unbind can remove its
   * listener.
   */
  private View viewSelectAuditLayout;

  private View viewPass;

  private View viewReject;

  private View viewSave;

  public AuditSystemAuditFragment_ViewBinding(final AuditSystemAuditFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.ivReject = Utils.findRequiredViewAsType(source, R.id.iv_reject, "field 'ivReject'", ImageView.class);
    target.ivAuditHeader = Utils.findRequiredViewAsType(source, R.id.iv_audit_header, "field 'ivAuditHeader'", ImageView.class);
    target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tvAuditName'", TextView.class);
    // This row is both a field and a click target, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.ll_select_audit_layout, "field 'llSelectAuditLayout' and method 'onViewClicked'");
    target.llSelectAuditLayout = Utils.castView(view, R.id.ll_select_audit_layout, "field 'llSelectAuditLayout'", LinearLayout.class);
    viewSelectAuditLayout = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pass, reject and save rows have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onViewClicked'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reject, "method 'onViewClicked'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditSystemAuditFragment target = this.target;
    // A second unbind fails fast instead of touching released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivPass = null;
    target.ivReject = null;
    target.ivAuditHeader = null;
    target.tvAuditName = null;
    target.llSelectAuditLayout = null;

    // Removing the listeners stops the views from holding a path back to the fragment.
    viewSelectAuditLayout.setOnClickListener(null);
    viewSelectAuditLayout = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
