/*
 * Binds the seven view fields of the statistics adapter's row holder to the views in one row and
 * clears them again. The constructor looks up each view by id and stores it in the holder. unbind
 * drops those references and may run only once per binding.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ThreeMeetOneClassStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeMeetOneClassStatisticsAdapter.ViewHolder target;

  /**
   * Each lookup is required. If source lacks the id, or the view has another class,
   * findRequiredViewAsType throws, and the quoted field name appears in the message.
   */
  public ThreeMeetOneClassStatisticsAdapter$ViewHolder_ViewBinding(ThreeMeetOneClassStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConvoke = Utils.findRequiredViewAsType(source, R.id.tv_convoke, "field 'tvConvoke'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tvAbsent'", TextView.class);
    target.tvShouldJoin = Utils.findRequiredViewAsType(source, R.id.tv_should_join, "field 'tvShouldJoin'", TextView.class);
    target.tvRealJoin = Utils.findRequiredViewAsType(source, R.id.tv_real_join, "field 'tvRealJoin'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeMeetOneClassStatisticsAdapter.ViewHolder target = this.target;
    // Clearing target before the field nulls makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvConvoke = null;
    target.tvAbsent = null;
    target.tvShouldJoin = null;
    target.tvRealJoin = null;
    target.llLayout = null;
    target.linearLayout = null;
  }
}
