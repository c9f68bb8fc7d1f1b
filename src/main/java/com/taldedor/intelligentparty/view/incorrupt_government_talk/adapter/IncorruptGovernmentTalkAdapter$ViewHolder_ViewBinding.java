/*
 * Fills the seven view fields of an adapter row holder from its item view and clears them again
 * later. The constructor looks up each id under source with ButterKnife's findRequiredViewAsType,
 * which throws when a view is missing or has another type, so the row layout must contain all
 * seven ids. unbind drops the holder reference and sets every field to null.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IncorruptGovernmentTalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder, and set to null once unbind has run.
   */
  private IncorruptGovernmentTalkAdapter.ViewHolder target;

  @UiThread
  public IncorruptGovernmentTalkAdapter$ViewHolder_ViewBinding(IncorruptGovernmentTalkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncorruptGovernmentTalkAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUp = null;
    target.tvDelete = null;
    target.tvDown = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
