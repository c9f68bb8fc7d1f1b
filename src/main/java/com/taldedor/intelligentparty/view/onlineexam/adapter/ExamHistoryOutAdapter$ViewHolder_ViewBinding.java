/*
 * Fills the title and nested-list fields of ExamHistoryOutAdapter.ViewHolder from an inflated
 * group row and clears them on unbind. Both ids must exist in the row, because each lookup throws
 * when a required view is missing or has another type.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamHistoryOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamHistoryOutAdapter.ViewHolder target;

  public ExamHistoryOutAdapter$ViewHolder_ViewBinding(ExamHistoryOutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamHistoryOutAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
  }
}
