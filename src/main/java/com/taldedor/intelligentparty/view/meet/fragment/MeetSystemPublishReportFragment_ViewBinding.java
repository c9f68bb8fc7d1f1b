/*
 * Binds the fragment's six annotated views by id from the inflated layout. Clicks on the upload
 * and publish views are routed to onViewClicked through debouncing listeners. unbind() clears
 * those fields and both listeners, and a second call throws IllegalStateException.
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

public class MeetSystemPublishReportFragment_ViewBinding implements Unbinder {
  private MeetSystemPublishReportFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewUploadFile;

  private View viewConfirmPublish;

  public MeetSystemPublishReportFragment_ViewBinding(final MeetSystemPublishReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    // findRequiredView throws when the id is missing. The description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    viewUploadFile = view;
    // DebouncingOnClickListener ignores a click that arrives while one just handled is still
    // within its debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_publish, "field 'tvConfirmPublish' and method 'onViewClicked'");
    target.tvConfirmPublish = Utils.castView(view, R.id.tv_confirm_publish, "field 'tvConfirmPublish'", TextView.class);
    viewConfirmPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemPublishReportFragment target = this.target;
    // Clearing target first makes any repeated unbind fail fast instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.rvPeopleList = null;
    target.tvConfirmPublish = null;

    // Listeners are detached so the views no longer hold a reference to the fragment.
    viewUploadFile.setOnClickListener(null);
    viewUploadFile = null;
    viewConfirmPublish.setOnClickListener(null);
    viewConfirmPublish = null;
  }
}
