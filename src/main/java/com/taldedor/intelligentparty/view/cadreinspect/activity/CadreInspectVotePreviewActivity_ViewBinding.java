/*
 * Connects CadreInspectVotePreviewActivity to its inflated layout. The constructor finds six views
 * by id and stores them in the activity's fields, then wires the back icon to close() through a
 * debouncing listener. unbind reverses this by clearing those fields and the click listener, and
 * it can succeed only once.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectVotePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the binding as already released.
   */
  private CadreInspectVotePreviewActivity target;

  private View backView;

  public CadreInspectVotePreviewActivity_ViewBinding(final CadreInspectVotePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails here at bind time rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVoteRule = Utils.findRequiredViewAsType(source, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks does not call
    // close() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CadreInspectVotePreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDeadline = null;
    target.rvList = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvVoteRule = null;

    // Removing the listener drops the click handler's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
