/*
 * Connects AboutActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view by id, stores it in the activity, and routes clicks on the
 * check-version button and the back image to checkNewVersion and closeActivity. unbind undoes this
 * once, clearing the activity's fields and both listeners.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View checkNewVersionView;

  /**
   * Kept only so unbind can detach the listener, since the back image has no matching activity
   * field.
   */
  private View backView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_new_version, "field 'btn_check_new_version' and method 'checkNewVersion'");
    target.btn_check_new_version = Utils.castView(view, R.id.btn_check_new_version, "field 'btn_check_new_version'", Button.class);
    checkNewVersionView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNewVersion(v);
      }
    });
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.tvLoginServerAddress = Utils.findRequiredViewAsType(source, R.id.tv_login_server_address, "field 'tvLoginServerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;
    target.btn_check_new_version = null;
    target.tvCopyright = null;
    target.tvLoginServerAddress = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    checkNewVersionView.setOnClickListener(null);
    checkNewVersionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
