/*
 * Connects ReplyActivity's annotated fields to views found under source and routes clicks on back,
 * delete, save and select-file to onViewClicked. Each click passes through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The four clickable views are kept so
 * that unbind can detach their listeners and clear every bound field.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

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

  private View viewSelectFile;

  private View viewBack;

  private View viewDelete;

  private View viewSave;

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or a view of the wrong type fails here, with the
    // quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // The select-file view is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and save views are only listened to and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;

    // Listeners are removed so that the views no longer refer to the activity after unbinding.
    viewSelectFile.setOnClickListener(null);
    viewSelectFile = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
