/*
 * Connects AddResearchReplyActivity to its layout. The constructor finds each required view in
 * source, casts it into the activity's fields, and attaches click listeners that forward to
 * onViewClicked. It keeps references to the three clickable views so that unbind can detach their
 * listeners and clear every field it set.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddResearchReplyActivity_ViewBinding implements Unbinder {
  private AddResearchReplyActivity target;

  private View viewBack;

  private View viewReply;

  private View viewSelectFile;

  /**
   * Each lookup is required, so a missing id or a wrong view type fails here with the quoted field
   * name in the message, rather than showing up later as a null.
   */
  public AddResearchReplyActivity_ViewBinding(final AddResearchReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewSelectFile = view;
    // DebouncingOnClickListener filters rapid repeated taps; all three clickable views go through
    // the same onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddResearchReplyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;

    // Listeners are removed before the views are dropped, so the views no longer hold a reference
    // to target after unbinding.
    viewSelectFile.setOnClickListener(null);
    viewSelectFile = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
  }
}
