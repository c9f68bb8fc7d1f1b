/*
 * Binds the four views of a PoiAdapter.ViewHolder, two address texts, the row layout and the radio
 * button, and releases them under the ButterKnife Unbinder contract. Each lookup fails with the
 * quoted field name if the id is missing or has the wrong view type. The radio id comes from
 * com.h.R, while the other ids come from the app's R.
 */
package com.taldedor.jinying.kaoqin.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiAdapter.ViewHolder target;

  public PoiAdapter$ViewHolder_ViewBinding(PoiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, com.h.R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PoiAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_address2 = null;
    target.ll_layout = null;
    target.radio = null;
  }
}
