/*
 * Connects AddPartyBuildNoticeReplyActivity's annotated fields to the views in its layout, and
 * routes clicks on the send, upload and back views to onViewClicked. The constructor looks up each
 * view by id and stores the clickable ones in private fields so unbind() can detach their
 * listeners. unbind() may run only once; afterwards the activity's view fields are null.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddPartyBuildNoticeReplyActivity_ViewBinding implements Unbinder {
  private AddPartyBuildNoticeReplyActivity target;

  private View viewTvUploadFile;

  private View viewIvBack;

  private View viewTvCommit;

  public AddPartyBuildNoticeReplyActivity_ViewBinding(final AddPartyBuildNoticeReplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener filters rapid repeat clicks, which keeps a quick double tap on send
    // from starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    viewTvUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity, only a click handler, so only the listener
    // holder is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPartyBuildNoticeReplyActivity target = this.target;
    // A second unbind throws here. target is cleared right after, which is what makes this check
    // work on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;

    // Listeners are removed so the views no longer hold the activity once bindings are cleared.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvUploadFile.setOnClickListener(null);
    viewTvUploadFile = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
