/*
 * Binds the four text views of an attendance statistics row (name, absent, should-join and
 * real-join) to the holder, and nulls them again on unbind.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThreeMeetOneClassPeopleStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeMeetOneClassPeopleStatisticsAdapter.ViewHolder holder;

  public ThreeMeetOneClassPeopleStatisticsAdapter$ViewHolder_ViewBinding(
      ThreeMeetOneClassPeopleStatisticsAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and the
    // message names the field.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tvAbsent'", TextView.class);
    holder.tvShouldJoin = Utils.findRequiredViewAsType(source, R.id.tv_should_join, "field 'tvShouldJoin'", TextView.class);
    holder.tvRealJoin = Utils.findRequiredViewAsType(source, R.id.tv_real_join, "field 'tvRealJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeMeetOneClassPeopleStatisticsAdapter.ViewHolder holder = this.holder;
    // A cleared holder reference marks an earlier unbind, so a second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvAbsent = null;
    holder.tvShouldJoin = null;
    holder.tvRealJoin = null;
  }
}
