/*
 * ButterKnife binder for the audit fragment. It assigns the comment field and wires both buttons
 * to onViewClicked through DebouncingOnClickListener, which drops rapid repeat clicks. The two
 * button views are kept so unbind can detach their listeners and release them.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class OrganizationDevelopAuditFragment_ViewBinding implements Unbinder {
  private OrganizationDevelopAuditFragment target;

  private View viewAgree;

  private View viewReject;

  public OrganizationDevelopAuditFragment_ViewBinding(final OrganizationDevelopAuditFragment target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    // Both buttons call the same method, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDevelopAuditFragment target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
