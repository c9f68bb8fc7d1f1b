/*
 * Connects `IssuesCommitFragment`'s three view fields to the views in a given root and routes
 * clicks on the upload, save and save-and-publish views to `onViewClicked`. Each listener is
 * ButterKnife's debouncing kind, which drops rapid repeat clicks. The clicked views are kept in
 * fields so that `unbind` can remove their listeners. `unbind` clears the target's fields and its
 * own references, and a second call throws.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesCommitFragment_ViewBinding implements Unbinder {
  private IssuesCommitFragment target;

  /**
   * Kept so `unbind` can detach this view's click listener.
   */
  private View uploadFileView;

  private View saveView;

  private View savePublishView;

  public IssuesCommitFragment_ViewBinding(final IssuesCommitFragment target, View source) {
    this.target = target;

    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // The upload view is both a field and a click target, so it is found once and then cast for
    // the field.
    uploadFileView = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(uploadFileView, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The save views only need listeners, so they are found without being stored on the target.
    saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    savePublishView = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
    savePublishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssuesCommitFragment target = this.target;
    // Guards against unbinding twice, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFileList = null;
    target.tvUploadFile = null;
    target.etContent = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    savePublishView.setOnClickListener(null);
    savePublishView = null;
  }
}
