/*
 * Finds HealthSettingFragment's unbind button and routes its clicks to click(View) through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The view is also kept in viewUnbind
 * so that unbind() can detach the listener. unbind() clears the field, the listener and the stored
 * view, and throws IllegalStateException if it is called twice.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class HealthSettingFragment_ViewBinding implements Unbinder {
  private HealthSettingFragment target;

  private View viewUnbind;

  public HealthSettingFragment_ViewBinding(final HealthSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'click'");
    target.unbind = Utils.castView(view, R.id.unbind, "field 'unbind'", Button.class);
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unbind = null;

    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}
