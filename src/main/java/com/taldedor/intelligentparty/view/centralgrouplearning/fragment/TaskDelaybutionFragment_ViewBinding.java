/*
 * Connects the four annotated fields of TaskDelaybutionFragment to views in its inflated layout
 * and sends taps on the ll_cancel_time row to onViewClicked. The clicked view is kept until
 * unbind, which clears every field and the listener and may run only once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskDelaybutionFragment_ViewBinding implements Unbinder {
  private TaskDelaybutionFragment target;

  private View llCancelTimeView;

  @UiThread
  public TaskDelaybutionFragment_ViewBinding(final TaskDelaybutionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the quoted
    // field in the message.
    target.edit_task_delay_time_delete = Utils.findRequiredViewAsType(source, R.id.edit_task_delay_time_delete, "field 'edit_task_delay_time_delete'", TextView.class);
    target.editTaskDelayTitle = Utils.findRequiredViewAsType(source, R.id.edit_task_delay_title, "field 'editTaskDelayTitle'", EditText.class);
    target.buttonTaskSave = Utils.findRequiredViewAsType(source, R.id.button_task_save, "field 'buttonTaskSave'", TextView.class);
    // One lookup fills llEndTime and gets the click listener; the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.ll_cancel_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_cancel_time, "field 'llEndTime'", LinearLayout.class);
    llCancelTimeView = view;
    // Debounced, so a second tap that arrives before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDelaybutionFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_task_delay_time_delete = null;
    target.editTaskDelayTitle = null;
    target.buttonTaskSave = null;
    target.llEndTime = null;

    // Clearing the listener drops its reference to the fragment.
    llCancelTimeView.setOnClickListener(null);
    llCancelTimeView = null;
  }
}
