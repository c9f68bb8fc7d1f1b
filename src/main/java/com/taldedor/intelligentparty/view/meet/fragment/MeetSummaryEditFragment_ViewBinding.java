/*
 * Binds MeetSummaryEditFragment's editor, attachment list and upload link from the layout into the
 * fragment's fields. Clicks on the upload link and the confirm button go to onViewClicked(View),
 * which tells them apart by view id. unbind may be called at most once; it nulls those fields and
 * removes both click listeners.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class MeetSummaryEditFragment_ViewBinding implements Unbinder {
  private MeetSummaryEditFragment target;

  /**
   * Kept here so that unbind can remove the listener without relying on the fragment's own
   * tvUploadFile field.
   */
  private View tvUploadFile;

  private View tvConfirm;

  public MeetSummaryEditFragment_ViewBinding(final MeetSummaryEditFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    // This view serves both as a field and as a click target, so it is found once and then cast to
    // TextView; castView fails with the quoted description if the type differs.
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    tvUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSummaryEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;

    tvUploadFile.setOnClickListener(null);
    tvUploadFile = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
