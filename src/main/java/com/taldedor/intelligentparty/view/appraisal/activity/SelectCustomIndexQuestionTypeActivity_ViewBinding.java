/*
 * Connects a SelectCustomIndexQuestionTypeActivity to its inflated views. The constructor finds
 * the title text, the list and the back button by id and stores them on the activity. unbind nulls
 * those references, removes the back button's listener and throws IllegalStateException if it is
 * called again.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectCustomIndexQuestionTypeActivity_ViewBinding implements Unbinder {
  private SelectCustomIndexQuestionTypeActivity target;

  private View backView;

  public SelectCustomIndexQuestionTypeActivity_ViewBinding(final SelectCustomIndexQuestionTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The back view is kept in a field only so that unbind can later detach the debounced click
    // listener from it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCustomIndexQuestionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
