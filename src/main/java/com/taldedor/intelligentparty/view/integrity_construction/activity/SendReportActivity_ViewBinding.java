/*
 * Connects SendReportActivity's annotated fields to views found in source and sends clicks on five
 * views to onViewClicked. The constructor looks up each required view, assigns or casts it into
 * the activity's field and attaches a DebouncingOnClickListener to every clickable view. It keeps
 * those views so unbind can detach their listeners. unbind nulls the activity's fields and
 * listeners, and only one call is allowed: a second one throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class SendReportActivity_ViewBinding implements Unbinder {
  private SendReportActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners. iv_back and
   * tv_save have no field in the activity.
   */
  private View viewTvSave;

  private View viewIvBack;

  private View viewTvDelete;

  private View viewTvSelectFile;

  private View viewTvCommit;

  public SendReportActivity_ViewBinding(final SendReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source. The quoted string names the
    // field for that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click target, so it is looked up once, then cast for
    // the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewTvSelectFile = view;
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
    // Only the click on the back view is bound. The activity holds no field for it.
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
    SendReportActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;

    // Detaching each listener stops these views from holding onto the activity through their click
    // handlers once it is unbound.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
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
