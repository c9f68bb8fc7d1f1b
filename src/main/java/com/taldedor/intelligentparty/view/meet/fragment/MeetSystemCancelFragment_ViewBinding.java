/*
 * Binds the reason editor of MeetSystemCancelFragment and routes cancel-button clicks to its
 * onViewClicked. unbind clears the field and the listener, and it throws on a second call.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class MeetSystemCancelFragment_ViewBinding implements Unbinder {
  private MeetSystemCancelFragment target;

  /**
   * Kept so that unbind can detach the listener after the target reference has been dropped.
   */
  private View tvCancel;

  public MeetSystemCancelFragment_ViewBinding(final MeetSystemCancelFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    // If tv_cancel is missing, binding fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
