/*
 * Binds the icon, name and layout views of a JingyingMoreModuleAdapter.ViewHolder, and releases
 * them, under the ButterKnife Unbinder contract. The constructor looks up each id in the item view
 * and stores the result in the holder's field; unbind nulls the same fields.
 */
package com.taldedor.jinying.kaoqin.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JingyingMoreModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JingyingMoreModuleAdapter.ViewHolder target;

  public JingyingMoreModuleAdapter$ViewHolder_ViewBinding(JingyingMoreModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.calrira.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JingyingMoreModuleAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.ll_layout = null;
  }
}
