/*
 * Wires a BigDataScoreRankContentFragment to its layout: the constructor looks up nine views into
 * the fragment's fields and routes clicks on ll_my_layout to the fragment's onClick, and unbind
 * undoes both. The constructor must run after the layout is inflated, since each lookup throws
 * when its id is missing from source, and unbind may run only once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;

public class BigDataScoreRankContentFragment_ViewBinding implements Unbinder {
  private BigDataScoreRankContentFragment target;

  private View viewLlMyLayout;

  public BigDataScoreRankContentFragment_ViewBinding(final BigDataScoreRankContentFragment target, View source) {
    this.target = target;

    View view;
    target.tvRankText = Utils.findRequiredViewAsType(source, R.id.tv_rank_text, "field 'tvRankText'", TextView.class);
    target.ivRankIcon = Utils.findRequiredViewAsType(source, R.id.iv_rank_icon, "field 'ivRankIcon'", ImageView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.ivChampionIcon = Utils.findRequiredViewAsType(source, R.id.iv_champion_icon, "field 'ivChampionIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // ll_my_layout has no field in the fragment, so its view is kept in viewLlMyLayout only so
    // that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_layout, "method 'onClick'");
    viewLlMyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataScoreRankContentFragment target = this.target;
    // A second unbind finds target null and throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankText = null;
    target.ivRankIcon = null;
    target.ivUserHeader = null;
    target.ivChampionIcon = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvScore = null;
    target.ivNoData = null;
    target.rvList = null;

    // Clearing the listener drops the anonymous class's reference to the fragment captured in the
    // constructor.
    viewLlMyLayout.setOnClickListener(null);
    viewLlMyLayout = null;
  }
}
