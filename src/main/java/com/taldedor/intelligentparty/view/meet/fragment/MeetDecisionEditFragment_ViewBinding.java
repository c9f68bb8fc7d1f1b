/*
 * Binds MeetDecisionEditFragment's three view fields and its two click targets from the root view,
 * and unbind undoes all of it. The upload link and the confirm button both go through
 * DebouncingOnClickListener into the same onViewClicked, which then chooses the action by view id.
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

public class MeetDecisionEditFragment_ViewBinding implements Unbinder {
  private MeetDecisionEditFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewUploadFile;

  private View viewConfirm;

  public MeetDecisionEditFragment_ViewBinding(final MeetDecisionEditFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    viewUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm view has no field on the fragment; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetDecisionEditFragment target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;

    // The listeners are removed so the views stop holding the target through the anonymous
    // handlers.
    viewUploadFile.setOnClickListener(null);
    viewUploadFile = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
