/*
 * Implements ButterKnife's Unbinder for the audit-group row holder: the constructor stores the
 * tv_title TextView and the rv_list RecyclerView from the row view into the holder, and unbind()
 * clears both once, throwing if called again.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectMeasuresAuditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorrectMeasuresAuditAdapter.ViewHolder target;

  @UiThread
  public CorrectMeasuresAuditAdapter$ViewHolder_ViewBinding(CorrectMeasuresAuditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rv_list must be a RecyclerView because the adapter sets a layout manager and an inner
    // adapter on it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectMeasuresAuditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
  }
}
