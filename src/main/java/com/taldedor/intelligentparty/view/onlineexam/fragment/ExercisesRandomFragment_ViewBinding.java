/*
 * Connects ExercisesRandomFragment to its layout. Six views are found by id and stored in the
 * fragment. The two selector rows and the start button each get a debounced listener that passes
 * the clicked view to onViewClicked, which branches on its id. unbind clears the fields and
 * listeners and throws if it runs twice.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExercisesRandomFragment_ViewBinding implements Unbinder {
  private ExercisesRandomFragment target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View groupLayoutView;

  private View typeLayoutView;

  private View startView;

  public ExercisesRandomFragment_ViewBinding(final ExercisesRandomFragment target, View source) {
    this.target = target;

    View view;
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // One lookup serves both the field and the click binding: findRequiredView throws if the id is
    // absent, and castView then throws if the view is not a LinearLayout, each message naming the
    // member.
    view = Utils.findRequiredView(source, R.id.ll_group_layout, "field 'llGroupLayout' and method 'onViewClicked'");
    target.llGroupLayout = Utils.castView(view, R.id.ll_group_layout, "field 'llGroupLayout'", LinearLayout.class);
    groupLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_layout, "field 'llTypeLayout' and method 'onViewClicked'");
    target.llTypeLayout = Utils.castView(view, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExercisesRandomFragment target = this.target;
    // target is nulled just below, so a second call lands in this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroup = null;
    target.llGroupLayout = null;
    target.tvType = null;
    target.llTypeLayout = null;
    target.etNum = null;
    target.tvStart = null;

    groupLayoutView.setOnClickListener(null);
    groupLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
