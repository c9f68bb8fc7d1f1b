/*
 * Binds the four views of one select-target list row to a SelectTargetAdapter.ViewHolder by
 * resource id, and releases them later. The constructor looks up each id in the row view and
 * throws if a view is missing or has the wrong type. unbind nulls the same four fields and may run
 * only once per binding.
 */
package com.taldedor.intelligentparty.view.people.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectTargetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectTargetAdapter.ViewHolder holder;

    public SelectTargetAdapter$ViewHolder_ViewBinding(SelectTargetAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.ivSelectIcon = Utils.findRequiredViewAsType(view, R.id.iv_select_icon, "field 'ivSelectIcon'",
                ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        holder.llLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectTargetAdapter.ViewHolder holder = this.holder;
        // The holder reference is cleared on the first unbind, so a second call throws instead of
        // nulling the fields again.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivSelectIcon = null;
        holder.tvName = null;
        holder.viewLine = null;
        holder.llLayout = null;
    }
}
