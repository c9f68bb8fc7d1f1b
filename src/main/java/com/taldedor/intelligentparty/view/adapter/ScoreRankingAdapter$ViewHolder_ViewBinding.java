/*
 * Binds the rank, avatar, name and score views of a ranking row into a
 * ScoreRankingAdapter.ViewHolder and clears them on unbind. Each lookup throws if the
 * item_score_ranking layout lacks the id or holds another view type there.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScoreRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreRankingAdapter.ViewHolder holder;

  public ScoreRankingAdapter$ViewHolder_ViewBinding(ScoreRankingAdapter.ViewHolder target, View source) {
    this.holder = target;
    target.tvItemPosition = Utils.findRequiredViewAsType(source, R.id.tv_item_position, "field 'tvItemPosition'", TextView.class);
    target.ivItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_item_header, "field 'ivItemHeader'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemScore = Utils.findRequiredViewAsType(source, R.id.tv_item_score, "field 'tvItemScore'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreRankingAdapter.ViewHolder target = this.holder;
    // Unbind works only once: the holder is nulled on the first call, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    target.tvItemPosition = null;
    target.ivItemHeader = null;
    target.tvItemName = null;
    target.tvItemScore = null;
  }
}
