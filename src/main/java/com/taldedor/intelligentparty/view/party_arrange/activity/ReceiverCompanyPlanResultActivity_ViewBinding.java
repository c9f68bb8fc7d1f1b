/*
 * Binds ReceiverCompanyPlanResultActivity's views from its layout, ButterKnife style. The
 * constructor fills the title, list, refresh layout, no-data text, person row and "more" icon
 * fields by id lookup in source. It routes clicks on iv_more and iv_back to onViewClicked through
 * debouncing listeners. unbind clears the fields and both listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiverCompanyPlanResultActivity_ViewBinding implements Unbinder {
  private ReceiverCompanyPlanResultActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity also holds this view as ivMore.
   */
  private View moreButton;

  private View backButton;

  public ReceiverCompanyPlanResultActivity_ViewBinding(final ReceiverCompanyPlanResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The refresh layout must be bound before the activity's initListener and onResume use it.
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Bound even though the activity only hides it; a layout without this id would fail here.
    target.rlSeletePerson = Utils.findRequiredViewAsType(source, R.id.rl_selete_person, "field 'rlSeletePerson'", RelativeLayout.class);
    // iv_more is looked up once and used both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back has no activity field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiverCompanyPlanResultActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
    target.rlSeletePerson = null;
    target.ivMore = null;

    // Detaching the listeners stops late taps from calling onViewClicked on an activity whose
    // fields are now null.
    moreButton.setOnClickListener(null);
    moreButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
