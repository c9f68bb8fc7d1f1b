/*
 * Binds the six view fields of ResourceBrowsingHistoryAdapter.ViewHolder to the child views with
 * matching ids in an item view, and nulls them again on unbind. A missing or wrongly typed view
 * makes the constructor fail at once. A second unbind throws because the stored holder is already
 * null.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResourceBrowsingHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private ResourceBrowsingHistoryAdapter.ViewHolder holder;

    public ResourceBrowsingHistoryAdapter$ViewHolder_ViewBinding(ResourceBrowsingHistoryAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        holder.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        // llLayout is the view the adapter attaches its row click listener to, so
        // item_resource_browsing_history must contain it.
        holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResourceBrowsingHistoryAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivType = null;
        holder.tvTitle = null;
        holder.tvDate = null;
        holder.tvColumnName = null;
        holder.tvDuration = null;
        holder.llLayout = null;
    }
}
