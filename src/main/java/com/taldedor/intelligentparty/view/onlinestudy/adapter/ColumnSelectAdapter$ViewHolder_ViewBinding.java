/*
 * Fills the four view fields of a ColumnSelectAdapter.ViewHolder from a row's view, including the
 * LinearLayout that takes taps, and sets them back to null on unbind. ButterKnife.bind finds this
 * class by the holder's binary class name plus the _ViewBinding suffix.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ColumnSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColumnSelectAdapter.ViewHolder holder;

  public ColumnSelectAdapter$ViewHolder_ViewBinding(ColumnSelectAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Any missing id or wrong view type makes the lookup throw an exception that names the field.
    holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ColumnSelectAdapter.ViewHolder holder = this.holder;
    // A repeated unbind fails here, because the first call set the reference to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Once the holder is detached, it no longer refers to these views.
    holder.tvNum = null;
    holder.tvName = null;
    holder.ivSelect = null;
    holder.linearLayout = null;
  }
}
