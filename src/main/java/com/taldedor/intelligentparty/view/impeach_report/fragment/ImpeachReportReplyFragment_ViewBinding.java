/*
 * Connects ImpeachReportReplyFragment to its layout with ButterKnife. The text field is assigned
 * to etContent, and taps on the reply button call onViewClicked.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ImpeachReportReplyFragment_ViewBinding implements Unbinder {
  private ImpeachReportReplyFragment target;

  /**
   * Kept only so unbind can remove the click listener; the button has no field on the fragment.
   */
  private View tvReplyView;

  public ImpeachReportReplyFragment_ViewBinding(final ImpeachReportReplyFragment target,
      View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
    tvReplyView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, which limits duplicate reply requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImpeachReportReplyFragment target = this.target;
    // Throws on a second unbind. Removing the listener stops the button from holding a reference
    // back to the fragment through target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
  }
}
