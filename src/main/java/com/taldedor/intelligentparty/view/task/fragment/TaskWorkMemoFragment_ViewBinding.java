/*
 * Connects TaskWorkMemoFragment to its layout views. The constructor finds the memo field and the
 * save button in the source view and stores them into the fragment. Save clicks go through a
 * debouncing listener to the fragment's click method, and unbind undoes all of it.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskWorkMemoFragment_ViewBinding implements Unbinder {
  private TaskWorkMemoFragment target;

  private View saveView;

  public TaskWorkMemoFragment_ViewBinding(final TaskWorkMemoFragment target, View source) {
    this.target = target;

    View view;
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Kept so that unbind can detach the click listener from this same view.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskWorkMemoFragment target = this.target;
    // A second unbind call fails fast, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemo = null;
    target.tvSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
