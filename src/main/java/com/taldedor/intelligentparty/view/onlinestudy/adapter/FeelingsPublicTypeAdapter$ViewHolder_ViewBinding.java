/*
 * Binds the view fields of a FeelingsPublicTypeAdapter.ViewHolder to the nine views of one
 * inflated row, and clears them again in unbind. The constructor keeps the holder so that unbind
 * can find it later.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FeelingsPublicTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeelingsPublicTypeAdapter.ViewHolder holder;

  public FeelingsPublicTypeAdapter$ViewHolder_ViewBinding(FeelingsPublicTypeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, if the id is missing from source or holds a view of
    // another class, so the row layout must provide all nine.
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tvTypeContent'", TextView.class);
    holder.ivIconShow = Utils.findRequiredViewAsType(source, R.id.iv_icon_show, "field 'ivIconShow'", ImageView.class);
    holder.llTopSelect = Utils.findRequiredViewAsType(source, R.id.ll_top_select, "field 'llTopSelect'", LinearLayout.class);
    holder.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    holder.llSelectPeople = Utils.findRequiredViewAsType(source, R.id.ll_select_people, "field 'llSelectPeople'", LinearLayout.class);
    holder.llSelectedLayout = Utils.findRequiredViewAsType(source, R.id.ll_selected_layout, "field 'llSelectedLayout'", LinearLayout.class);
    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.tvToSelect = Utils.findRequiredViewAsType(source, R.id.tv_to_select, "field 'tvToSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are. A repeated
    // unbind therefore sees null and throws instead of clearing twice.
    FeelingsPublicTypeAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Every bound field is set to null so the holder keeps no references to the row's views after
    // unbinding.
    holder.tvType = null;
    holder.tvTypeContent = null;
    holder.ivIconShow = null;
    holder.llTopSelect = null;
    holder.tvSelectPeople = null;
    holder.llSelectPeople = null;
    holder.llSelectedLayout = null;
    holder.ivSelect = null;
    holder.tvToSelect = null;
  }
}
