/*
 * Binds MoreModuleAdapter.ViewHolder to its row view. The constructor finds the name TextView, the
 * nested RecyclerView and the row layout by id and stores them in the holder; unbind releases all
 * three and forgets the holder.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MoreModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreModuleAdapter.ViewHolder holder;

    public MoreModuleAdapter$ViewHolder_ViewBinding(MoreModuleAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.rvModuleList = Utils.findRequiredViewAsType(source, R.id.rv_module_list, "field 'rvModuleList'", RecyclerView.class);
        holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoreModuleAdapter.ViewHolder holder = this.holder;
        // Calling unbind twice is an error: the first call clears holder and the second throws
        // here.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.tvName = null;
        holder.rvModuleList = null;
        holder.llLayout = null;
    }
}
