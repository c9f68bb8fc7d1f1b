/*
 * Connects ResourceFilterActivity to its inflated layout. The constructor finds each required view
 * by id inside source and assigns it, cast to its type, to the activity's fields. It then sets
 * click listeners on the back, column, type and commit views, and every listener forwards to
 * onViewClicked. Those four clickable views are also kept here so unbind can detach their
 * listeners. unbind then nulls the activity's view fields, and it may run only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ResourceFilterActivity_ViewBinding implements Unbinder {
  private ResourceFilterActivity target;

  /**
   * Kept only so unbind can remove its listener. tv_commit is both a bound field and a click
   * target.
   */
  private View commitView;

  private View backView;

  private View columnView;

  private View typeView;

  public ResourceFilterActivity_ViewBinding(final ResourceFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, so the view is fetched once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener ignores a tap that comes in before the previous one has been
    // dispatched. That keeps a quick double tap from finishing twice or opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
    target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
    // The back, column and type rows have no fields in the activity. They are looked up only to
    // attach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
    columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceFilterActivity target = this.target;
    // A second unbind fails at once, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvColumnName = null;
    target.tvType = null;
    target.etName = null;
    target.llTypeLayout = null;

    // The anonymous listeners capture the activity, so detaching them before dropping the view
    // references releases it.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    columnView.setOnClickListener(null);
    columnView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
