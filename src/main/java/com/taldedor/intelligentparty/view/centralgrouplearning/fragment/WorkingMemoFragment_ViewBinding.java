/*
 * Connects WorkingMemoFragment's two view fields to views found in the inflated layout, and clears
 * them again. The constructor looks up each id as required and typed, so a missing view or one of
 * the wrong class fails with the quoted field name. unbind nulls both fields. It may run only
 * once, because target is cleared on the first call and a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class WorkingMemoFragment_ViewBinding implements Unbinder {
  private WorkingMemoFragment target;

  @UiThread
  public WorkingMemoFragment_ViewBinding(WorkingMemoFragment target, View source) {
    this.target = target;

    target.editTitleWorking = Utils.findRequiredViewAsType(source, R.id.edit_title_working, "field 'editTitleWorking'", EditText.class);
    target.buttonTaskSave = Utils.findRequiredViewAsType(source, R.id.button_task_save, "field 'buttonTaskSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingMemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitleWorking = null;
    target.buttonTaskSave = null;
  }
}
