/*
 * Binds SelectCompanyActivity's title and list fields to views found in source and sends taps on
 * iv_back to onViewClicked. unbind clears both fields and the back listener, and it throws if the
 * bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectCompanyActivity_ViewBinding implements Unbinder {
  private SelectCompanyActivity target;

  private View backView;

  public SelectCompanyActivity_ViewBinding(final SelectCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Taps pass through a debouncing listener, so rapid repeats collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
