/*
 * Binds ReplyActivity's views by id and sends clicks on select-file, delete, back and save to
 * onViewClicked, which switches on the view id. unbind undoes all of this: it nulls the activity's
 * view fields, removes the listeners and drops the stored views.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View saveView;

  private View deleteView;

  private View backView;

  private View selectFileView;

  /**
   * Each required lookup fails at once when its view is missing from the layout, and the
   * description string names the field or method involved.
   */
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    selectFileView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and save are used only as click targets, so they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;

    // Listeners are removed and the views are released so this binding no longer keeps references
    // to the views or the activity.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
