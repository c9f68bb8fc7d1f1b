/*
 * Binds EmployeeHomeActivity's title and news list fields to views found under source, and routes
 * back-view clicks to closeActivity. unbind clears both fields and detaches the listener. It
 * throws if it runs after the binding was already cleared.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class EmployeeHomeActivity_ViewBinding implements Unbinder {
  private EmployeeHomeActivity target;

  private View viewImgBack;

  public EmployeeHomeActivity_ViewBinding(final EmployeeHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list view has to exist in the layout under this id, or binding fails here with an
    // exception naming 'lvNewsList'.
    target.lvNewsList = Utils.findRequiredViewAsType(source, R.id.lv_dwjs_news_list, "field 'lvNewsList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    // Stored only so that unbind can remove its click listener.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvNewsList = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
