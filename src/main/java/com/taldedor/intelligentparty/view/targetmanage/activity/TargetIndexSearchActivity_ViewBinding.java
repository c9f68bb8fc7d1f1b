/*
 * Binds TargetIndexSearchActivity's title, commit button and keyword field, and sends clicks on
 * the commit and back buttons to onViewClicked. unbind clears the fields and the click listeners
 * and may run only once.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetIndexSearchActivity_ViewBinding implements Unbinder {
  private TargetIndexSearchActivity target;

  private View viewTvCommit;

  private View viewIvBack;

  /**
   * If a view id is missing from the layout, the matching lookup throws with the quoted field or
   * method name in its message. Clickable views are kept so unbind can detach their listeners.
   */
  public TargetIndexSearchActivity_ViewBinding(final TargetIndexSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TargetIndexSearchActivity target = this.target;
    // target marks whether bindings are live; the first unbind sets it to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etName = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
