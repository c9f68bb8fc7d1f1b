/*
 * Wires EditContentActivity's three view fields, plus its back and save clicks, to the layout, and
 * undoes that wiring in unbind. A missing or wrongly typed view makes the constructor throw. Both
 * clicks go through debouncing listeners to onViewClicked.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class EditContentActivity_ViewBinding implements Unbinder {
  private EditContentActivity target;

  private View viewBack;

  private View viewSave;

  public EditContentActivity_ViewBinding(final EditContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvCommit is only looked up; no listener is attached to it here.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    // Back and save have no fields in the activity, so these private references are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditContentActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etContent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
