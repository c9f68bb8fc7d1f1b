/*
 * Assigns MoreDetailAdapter.ViewHolder its icon ImageView and name TextView, looked up by id in
 * the row passed to the constructor. unbind later clears both fields and the stored holder, and a
 * second unbind throws because the holder is already null.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreDetailAdapter.ViewHolder holder;

    public MoreDetailAdapter$ViewHolder_ViewBinding(MoreDetailAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup also checks the view's type, so a layout using a different widget for this
        // id fails here.
        holder.ivItemMoreDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_more_detail_icon, "field 'ivItemMoreDetailIcon'", ImageView.class);
        holder.tvItemMoreDetailName = Utils.findRequiredViewAsType(source, R.id.tv_item_more_detail_name, "field 'tvItemMoreDetailName'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreDetailAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.ivItemMoreDetailIcon = null;
        holder.tvItemMoreDetailName = null;
    }
}
