/*
 * Binds the experience screen's title, content editor, file list and upload link to the activity,
 * and sends clicks on upload, back, save and save-and-publish to its onViewClicked, debounced so a
 * quick repeat tap is ignored. unbind reverses this once, clearing the fields and detaching the
 * four listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddMeetSystemExperienceActivity_ViewBinding implements Unbinder {
  private AddMeetSystemExperienceActivity target;

  private View uploadFileView;

  private View backView;

  private View saveView;

  private View savePublishView;

  public AddMeetSystemExperienceActivity_ViewBinding(AddMeetSystemExperienceActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // The upload link is both a field and a click target, so it is looked up once and then cast;
    // the other three clicked views are held only in this class.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
    savePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetSystemExperienceActivity target = this.target;
    // target also serves as the released flag: it is nulled before the fields are cleared, so a
    // repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;

    // Detaching each listener drops the reference that its anonymous class holds to the activity.
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    savePublishView.setOnClickListener(null);
    savePublishView = null;
  }
}
