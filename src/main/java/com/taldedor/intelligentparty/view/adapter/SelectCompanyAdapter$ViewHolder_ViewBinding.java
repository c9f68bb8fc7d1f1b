/*
 * Binds the name text, check mark and clickable layout of a company row into a
 * SelectCompanyAdapter.ViewHolder and clears them on unbind. Each lookup throws if the
 * item_select_company layout lacks the id or holds another view type there.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCompanyAdapter.ViewHolder holder;

  public SelectCompanyAdapter$ViewHolder_ViewBinding(SelectCompanyAdapter.ViewHolder target, View source) {
    this.holder = target;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCompanyAdapter.ViewHolder target = this.holder;
    // A second unbind finds the holder already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    target.tvName = null;
    target.ivSelect = null;
    target.llLayout = null;
  }
}
