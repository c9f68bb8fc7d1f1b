/*
 * Binds EpidemicSituationActivity's title and RecyclerView fields to views found under source, and
 * routes back-view clicks to onClick. unbind clears both fields and the listener, and throws
 * IllegalStateException on a second call.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class EpidemicSituationActivity_ViewBinding implements Unbinder {
  private EpidemicSituationActivity target;

  private View viewIvBack;

  public EpidemicSituationActivity_ViewBinding(final EpidemicSituationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The RecyclerView must exist under rv_list. initView relies on it to attach the layout
    // manager and adapter.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because onClick declares a View parameter.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EpidemicSituationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
