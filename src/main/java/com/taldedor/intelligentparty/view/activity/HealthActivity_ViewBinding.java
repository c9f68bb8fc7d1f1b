/*
 * Connects HealthActivity's annotated fields and its click handler to views in source. Four views
 * are looked up by id and cast to their declared types, and img_back gets a debouncing click
 * listener that calls closeActivity. unbind clears those fields and the listener, and it throws
 * IllegalStateException on a second call because target is already null.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  private View imgBackView;

  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    this.target = target;

    View view;
    target.vpHealth = Utils.findRequiredViewAsType(source, R.id.vp_health, "field 'vpHealth'", ViewPager.class);
    target.rgHealth = Utils.findRequiredViewAsType(source, R.id.rg_health, "field 'rgHealth'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    // The back view is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeActivity(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHealth = null;
    target.rgHealth = null;
    target.tvTitle = null;
    target.iv_add = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
