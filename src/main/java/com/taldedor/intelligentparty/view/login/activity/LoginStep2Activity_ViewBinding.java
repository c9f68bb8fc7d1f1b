/*
 * Binds the second login screen's views to LoginStep2Activity fields and sends clicks on the
 * confirm and back views to its onViewClicked; unbind reverses both and may be called only once.
 */
package com.taldedor.intelligentparty.view.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class LoginStep2Activity_ViewBinding implements Unbinder {
  private LoginStep2Activity target;

  /**
   * Kept, like backView, only so unbind can detach the click listener.
   */
  private View confirmBindView;

  private View backView;

  public LoginStep2Activity_ViewBinding(final LoginStep2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.llDept = Utils.findRequiredViewAsType(source, R.id.ll_dept, "field 'llDept'", LinearLayout.class);
    // The confirm view is both a field and a click target, so it is looked up untyped first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_confirm_bind, "field 'tvConfirmBind' and method 'onViewClicked'");
    target.tvConfirmBind = Utils.castView(view, R.id.tv_confirm_bind, "field 'tvConfirmBind'", TextView.class);
    confirmBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    // The back view gets a listener but no field in the activity, so this binding holds it only in
    // backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginStep2Activity target = this.target;
    // A second unbind finds target already null and throws here, before the views below, which
    // unbind has already set to null, are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.llName = null;
    target.tvDept = null;
    target.llDept = null;
    target.tvConfirmBind = null;
    target.etPhone = null;
    target.tvNoInfo = null;

    // Removing the listeners releases the anonymous classes that capture target.
    confirmBindView.setOnClickListener(null);
    confirmBindView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
