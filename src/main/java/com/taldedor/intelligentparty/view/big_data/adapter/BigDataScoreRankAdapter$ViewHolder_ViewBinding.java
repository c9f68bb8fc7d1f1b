/*
 * Connects each view field of a BigDataScoreRankAdapter.ViewHolder to the matching child of a row
 * view, and clears those fields again on unbind. The constructor looks up all eight views by
 * resource id with Butter Knife's Utils.findRequiredViewAsType, which throws if a view is absent
 * or of the wrong class and names the quoted field in its message. unbind nulls the same eight
 * fields.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataScoreRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null once unbind has run.
   */
  private BigDataScoreRankAdapter.ViewHolder holder;

  public BigDataScoreRankAdapter$ViewHolder_ViewBinding(BigDataScoreRankAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivRankIcon = Utils.findRequiredViewAsType(source, R.id.iv_rank_icon, "field 'ivRankIcon'", ImageView.class);
    holder.tvRankText = Utils.findRequiredViewAsType(source, R.id.tv_rank_text, "field 'tvRankText'", TextView.class);
    holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    holder.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    holder.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    holder.ivChampionIcon = Utils.findRequiredViewAsType(source, R.id.iv_champion_icon, "field 'ivChampionIcon'", ImageView.class);
    holder.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BigDataScoreRankAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference before clearing the fields makes a second unbind call fail at
    // the check above instead of running again.
    this.holder = null;

    holder.ivRankIcon = null;
    holder.tvRankText = null;
    holder.ivHeader = null;
    holder.tvUserName = null;
    holder.tvLevel = null;
    holder.ivChampionIcon = null;
    holder.tvScore = null;
    holder.llLayout = null;
  }
}
