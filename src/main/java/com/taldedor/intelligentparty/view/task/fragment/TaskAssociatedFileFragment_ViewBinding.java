/*
 * Connects a TaskAssociatedFileFragment to its layout. The constructor finds the list, empty-state
 * and upload views by id, fills the fragment's fields, and sends debounced clicks on the upload
 * view to the fragment's click method. unbind clears those fields and detaches the listener, and
 * it throws if called a second time.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskAssociatedFileFragment_ViewBinding implements Unbinder {
  private TaskAssociatedFileFragment target;

  /**
   * Kept only so unbind can remove the click listener from the upload view.
   */
  private View viewUploadFile;

  public TaskAssociatedFileFragment_ViewBinding(final TaskAssociatedFileFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'click'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    viewUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskAssociatedFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.tvUploadFile = null;

    viewUploadFile.setOnClickListener(null);
    viewUploadFile = null;
  }
}
