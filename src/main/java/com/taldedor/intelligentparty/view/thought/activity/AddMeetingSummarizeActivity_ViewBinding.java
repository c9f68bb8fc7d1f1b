/*
 * Binds AddMeetingSummarizeActivity's content field, title and attachment grid, and wires the
 * confirm, cancel, back and file-select views to the matching activity methods through Butter
 * Knife. The constructor keeps each clickable view in a private field so that unbind can remove
 * that view's listener later. unbind clears the activity fields and the listeners, and it throws
 * if called a second time.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMeetingSummarizeActivity_ViewBinding implements Unbinder {
  private AddMeetingSummarizeActivity target;

  private View confirmView;
  private View cancelView;
  private View backView;
  private View selectFileView;

  public AddMeetingSummarizeActivity_ViewBinding(AddMeetingSummarizeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong view type throws here; the quoted text names the field in the
    // error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
    // The activity has no field for these four click targets, so each private View field is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_file, "method 'selectFile'");
    selectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFile();
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetingSummarizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind call throw instead of clearing everything
    // twice.
    this.target = null;

    target.etContent = null;
    target.tv_title = null;
    target.rv_enclosure = null;

    // Each listener captures target, so it is removed before the view reference is dropped, which
    // stops the view from keeping the activity reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectFileView.setOnClickListener(null);
    selectFileView = null;
  }
}
