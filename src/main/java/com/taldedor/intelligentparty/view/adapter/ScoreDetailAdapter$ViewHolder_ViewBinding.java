/*
 * Binds the four text views of a score detail row into a ScoreDetailAdapter.ViewHolder and clears
 * them on unbind. Each lookup throws if the item_score_detail layout lacks the id or holds another
 * view type there.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreDetailAdapter.ViewHolder holder;

  public ScoreDetailAdapter$ViewHolder_ViewBinding(ScoreDetailAdapter.ViewHolder target, View source) {
    this.holder = target;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreDetailAdapter.ViewHolder target = this.holder;
    // A null holder means unbind already ran, so a repeated call throws rather than passing
    // silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvScore = null;
  }
}
