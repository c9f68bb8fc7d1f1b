/*
 * Connects the report screen's annotated fields to views in its inflated layout. Clicks on the
 * select-file, delete, back and save views are routed to the activity's onViewClicked. The
 * constructor looks up each view by id as a required view, so a missing id fails at bind time
 * rather than later. unbind reverses this by clearing the fields and listeners, and it can run
 * only once.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ReplyThemeActivityActivity_ViewBinding implements Unbinder {
  private ReplyThemeActivityActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewTvSave;

  private View viewTvDelete;

  private View viewIvBack;

  private View viewTvSelectFile;

  /**
   * The select-file and delete views are both assigned to a field and given a listener; back and
   * save only get a listener.
   */
  public ReplyThemeActivityActivity_ViewBinding(final ReplyThemeActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewTvSelectFile = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // handled, so a double tap cannot trigger the same action twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyThemeActivityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;

    viewTvSelectFile.setOnClickListener(null);
    viewTvSelectFile = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
