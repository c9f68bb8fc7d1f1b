/*
 * Connects TaskDelayFragment's annotated fields and its click method to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each required view in source by id,
 * failing with the quoted field description if one is absent or of the wrong type. It routes
 * clicks on both the time row and the submit button to the single target.click method, which tells
 * them apart by view id.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class TaskDelayFragment_ViewBinding implements Unbinder {
  private TaskDelayFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View llDelayTimeView;

  private View tvDelayView;

  public TaskDelayFragment_ViewBinding(final TaskDelayFragment target, View source) {
    this.target = target;

    target.tvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'tvDelayTime'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", VoiceEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_delay_time, "field 'llDelayTime' and method 'click'");
    target.llDelayTime = Utils.castView(view, R.id.ll_delay_time, "field 'llDelayTime'", LinearLayout.class);
    llDelayTimeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap doesn't reach
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delay, "field 'tvDelay' and method 'click'");
    target.tvDelay = Utils.castView(view, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    tvDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDelayFragment target = this.target;
    // A second unbind throws; the first one clears target so the fragment's views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelayTime = null;
    target.etReason = null;
    target.llDelayTime = null;
    target.tvDelay = null;

    // Listeners are removed so the views no longer point back at the fragment.
    llDelayTimeView.setOnClickListener(null);
    llDelayTimeView = null;
    tvDelayView.setOnClickListener(null);
    tvDelayView = null;
  }
}
