/*
 * Binds the eleven view fields of ResourceFeelingsListAdapter.ViewHolder to the child views with
 * matching ids in an item view, and nulls all of them on unbind. The fields cover the texts and
 * the report, edit, delete and whole-row containers. Every lookup is required, so the item layout
 * must contain each id with the declared type, or the constructor fails. The stored holder is
 * cleared first, which turns a second unbind into an IllegalStateException.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResourceFeelingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private ResourceFeelingsListAdapter.ViewHolder holder;

    public ResourceFeelingsListAdapter$ViewHolder_ViewBinding(ResourceFeelingsListAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        holder.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // The adapter shows, hides and attaches click listeners to these LinearLayout containers;
        // the TextViews inside them are bound but never written by the adapter.
        holder.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
        holder.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        holder.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        holder.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
        holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResourceFeelingsListAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
        holder.tvResourceName = null;
        holder.tvDate = null;
        holder.tvReport = null;
        holder.tvEdit = null;
        holder.tvDelete = null;
        holder.llReport = null;
        holder.llEdit = null;
        holder.llDelete = null;
        holder.tvPublisher = null;
        holder.llLayout = null;
    }
}
