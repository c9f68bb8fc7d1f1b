/*
 * Connects the five view fields of a BigDataTodoAdapter.ViewHolder to children of a row view by
 * resource id, using Butter Knife's Utils.findRequiredViewAsType, which throws when a view is
 * absent or of the wrong class. unbind clears those fields and the stored holder. A second unbind
 * call throws IllegalStateException because the holder is already null.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataTodoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; null after unbind.
   */
  private BigDataTodoAdapter.ViewHolder holder;

  public BigDataTodoAdapter$ViewHolder_ViewBinding(BigDataTodoAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BigDataTodoAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llLayout = null;
    holder.ivIcon = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.tvContent = null;
  }
}
