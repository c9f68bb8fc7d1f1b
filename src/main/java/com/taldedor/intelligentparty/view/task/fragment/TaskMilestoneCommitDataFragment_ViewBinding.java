/*
 * Binds the milestone form's views by id and routes clicks on the upload, confirm and cancel views
 * to the fragment's onClick. Each clickable view is also kept in its own field so that unbind can
 * remove its listener. The cancel view has no fragment field, only the click route. unbind nulls
 * the fragment's view fields and the listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskMilestoneCommitDataFragment_ViewBinding implements Unbinder {
  private TaskMilestoneCommitDataFragment target;

  /**
   * These views are held only so unbind can detach their listeners.
   */
  private View uploadFileView;

  private View confirmCommitView;

  private View cancelView;

  public TaskMilestoneCommitDataFragment_ViewBinding(final TaskMilestoneCommitDataFragment target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView and castView split the lookup so the same view can fill the field and also
    // receive the listener, and the message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onClick'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to onClick, where
    // the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tvConfirmCommit' and method 'onClick'");
    target.tvConfirmCommit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tvConfirmCommit'", TextView.class);
    confirmCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cancel is looked up only for its click, so its error message mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskMilestoneCommitDataFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvUploadFile = null;
    target.rvFileList = null;
    target.tvConfirmCommit = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    confirmCommitView.setOnClickListener(null);
    confirmCommitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
