/*
 * Binds the avatar, name and reason views of MeetSystemAskLeaveFragment and forwards clicks on the
 * select row to its no-argument onViewClicked. unbind nulls those fields and removes the listener,
 * and it throws if run a second time.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class MeetSystemAskLeaveFragment_ViewBinding implements Unbinder {
  private MeetSystemAskLeaveFragment target;

  /**
   * The select row is kept only so that unbind can detach its click listener.
   */
  private View llSelect;

  public MeetSystemAskLeaveFragment_ViewBinding(final MeetSystemAskLeaveFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    // Throws with the quoted description if the layout lacks ll_select.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    llSelect = view;
    // The debouncing listener drops a burst of rapid taps, so a quick double tap launches the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemAskLeaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.etContent = null;

    llSelect.setOnClickListener(null);
    llSelect = null;
  }
}
