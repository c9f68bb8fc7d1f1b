/*
 * Connects the first login screen's views to fields of a LoginStep1Activity and sends clicks on
 * four of them to its onViewClicked, then undoes both in unbind. The constructor looks each view
 * up by id in the given root and fails at once if one is missing or has the wrong type. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * only once; after it, neither the activity's view fields nor these listeners hold the views.
 */
package com.taldedor.intelligentparty.view.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class LoginStep1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private LoginStep1Activity target;

  /**
   * Held only so unbind can remove the click listener; the same goes for the three View fields
   * below.
   */
  private View deleteCodeView;

  private View getCodeView;

  private View toggleLoginTypeView;

  private View loginView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or has another view class
   * there, throws IllegalStateException naming the field instead of leaving a null field in the
   * activity.
   */
  public LoginStep1Activity_ViewBinding(final LoginStep1Activity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Found as a plain View first because the same object needs both the typed field and a click
    // listener; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.iv_delete_verification_code, "field 'ivDeleteVerificationCode' and method 'onViewClicked'");
    target.ivDeleteVerificationCode = Utils.castView(view, R.id.iv_delete_verification_code, "field 'ivDeleteVerificationCode'", ImageView.class);
    deleteCodeView = view;
    // The debouncing listener drops rapid repeat clicks; all four clickable views go to the one
    // onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVerificationCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_verification_code_login, "field 'llVerificationCodeLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toggle_login_type, "field 'tvToggleLoginType' and method 'onViewClicked'");
    target.tvToggleLoginType = Utils.castView(view, R.id.tv_toggle_login_type, "field 'tvToggleLoginType'", TextView.class);
    toggleLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginStep1Activity target = this.target;
    // Stops a second unbind, since the view fields below would already be null and the
    // setOnClickListener calls would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.llAccountLogin = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.ivDeleteVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.llVerificationCodeLogin = null;
    target.tvToggleLoginType = null;
    target.tvLogin = null;

    // Detaching the listeners releases the anonymous classes, which capture target, so the views
    // no longer reference the activity.
    deleteCodeView.setOnClickListener(null);
    deleteCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    toggleLoginTypeView.setOnClickListener(null);
    toggleLoginTypeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
