/*
 * Connects IssuesChangeFragment to its layout. It looks up the text field, file list and upload
 * label by id, and sends clicks on the upload, save and save-and-publish views to onViewClicked.
 * Each lookup fails with the quoted description if its id is missing from the layout. The three
 * clicked views are kept in fields so unbind can detach their listeners. unbind also nulls the
 * fragment's view fields and throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class IssuesChangeFragment_ViewBinding implements Unbinder {
  private IssuesChangeFragment target;

  private View uploadFileView;

  private View saveView;

  private View savePublishView;

  @UiThread
  public IssuesChangeFragment_ViewBinding(final IssuesChangeFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_save and tv_save_publish are click targets only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
    savePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuesChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the fragment.
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    savePublishView.setOnClickListener(null);
    savePublishView = null;
  }
}
