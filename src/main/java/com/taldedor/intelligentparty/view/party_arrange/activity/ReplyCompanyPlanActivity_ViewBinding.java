/*
 * Connects ReplyCompanyPlanActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view, stores it in the matching field of the
 * activity, and routes clicks on five views to onViewClicked. unbind reverses this: it clears the
 * fields, detaches the listeners, and allows only a single call.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ReplyCompanyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ReplyCompanyPlanActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View viewSelectFile;

  private View viewDelete;

  private View viewCommit;

  private View viewBack;

  private View viewSave;

  /**
   * Each lookup fails with the quoted field or method description if the layout lacks that id, so
   * a renamed id shows up when the screen opens.
   */
  public ReplyCompanyPlanActivity_ViewBinding(final ReplyCompanyPlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewSelectFile = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables, which
    // limits duplicate submits and deletes.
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
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and save views have no field in the activity; they are bound only for their click
    // handler.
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
    ReplyCompanyPlanActivity target = this.target;
    // Once cleared, the binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;
    target.tvCommit = null;

    // Listeners are removed because they capture the target activity.
    viewSelectFile.setOnClickListener(null);
    viewSelectFile = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
