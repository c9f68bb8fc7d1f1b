/*
 * Wires SetCompleteValueActivity's etValue, tvTitle and tvCommit fields to views found in source,
 * and sends clicks on commit and back to onViewClicked; unbind undoes all of it.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class SetCompleteValueActivity_ViewBinding implements Unbinder {
  private SetCompleteValueActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  public SetCompleteValueActivity_ViewBinding(final SetCompleteValueActivity target, View source) {
    this.target = target;

    View view;
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain each
    // bound view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a double tap does not commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is only needed for its click, so no field holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetCompleteValueActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tvTitle = null;
    target.tvCommit = null;

    // Clearing the listeners drops the references they hold to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
