/*
 * Wires ResourceFilterActivity's six view fields and four clickable views to the layout, sending
 * every click to onViewClicked, and reverses that on unbind. Each lookup is required, so a layout
 * lacking any of these ids fails when binding. Clicks pass through debouncing listeners into the
 * activity's single switch on view id.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ResourceFilterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees null and throws.
   */
  private ResourceFilterActivity target;

  /**
   * These four references hold the click targets so unbind can detach their listeners; only
   * tv_commit also has an activity field, while the back, column and type views are reached here
   * alone.
   */
  private View tvCommitView;

  private View backView;

  private View columnView;

  private View typeView;

  public ResourceFilterActivity_ViewBinding(final ResourceFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once, then used both as the tvCommit field after a cast and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
    target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_column and ll_type are bound only as click targets; in onViewClicked their clicks open
    // the column and type pickers.
    view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
    columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvColumnName = null;
    target.tvType = null;
    target.etName = null;
    target.llTypeLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    backView.setOnClickListener(null);
    backView = null;
    columnView.setOnClickListener(null);
    columnView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
