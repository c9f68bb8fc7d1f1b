/*
 * Connects the apply-detail fragment's eight TextView fields to views found by resource id inside
 * the given source view, and sets them back to null on unbind. The constructor has to run against
 * the inflated layout before the fragment reads any of these fields. Unbind works only once: it
 * clears the target reference, so a second call throws.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PrivateAffairsAbroadApplyDetailFragment_ViewBinding implements Unbinder {
  private PrivateAffairsAbroadApplyDetailFragment target;

  public PrivateAffairsAbroadApplyDetailFragment_ViewBinding(
      PrivateAffairsAbroadApplyDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not a TextView, so a layout change fails here at bind time rather than as a null
    // later.
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvBackInfo = Utils.findRequiredViewAsType(source, R.id.tv_back_info, "field 'tvBackInfo'", TextView.class);
    target.tvBackDate = Utils.findRequiredViewAsType(source, R.id.tv_back_date, "field 'tvBackDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateAffairsAbroadApplyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.tvDetailTitle = null;
    target.tvDetailName = null;
    target.tvDetailTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReason = null;
    target.tvBackInfo = null;
    target.tvBackDate = null;
  }
}
