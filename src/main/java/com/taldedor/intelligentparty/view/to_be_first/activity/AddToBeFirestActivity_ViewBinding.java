/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, assigns it to the matching field, and routes clicks of five views
 * (commit, select file, delete, back, save) into onViewClicked through debouncing listeners that
 * filter rapid repeat clicks. The clickable views are also kept here so unbind can detach their
 * listeners; unbind nulls the activity's fields and can run only once.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddToBeFirestActivity_ViewBinding implements Unbinder {
  private AddToBeFirestActivity target;

  private View viewTvCommit;

  private View viewTvDelete;

  private View viewIvBack;

  private View viewTvSave;

  private View viewTvSelectFile;

  /**
   * Each lookup is required, so an id missing from the layout fails here with the quoted field or
   * method description in the error.
   */
  public AddToBeFirestActivity_ViewBinding(final AddToBeFirestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // Back and save have a click handler but no field in the activity, so only the listener is
    // set.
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
    AddToBeFirestActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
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
