/*
 * Binds the name, total, completed, divider and clickable container views of one progress row
 * holder, and clears them on unbind. The TextViews and the LinearLayout are cast when looked up,
 * while the divider is kept as a plain View. unbind nulls the holder reference first, so a
 * repeated call throws.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CreatorCorrectConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CreatorCorrectConditionAdapter.ViewHolder holder;

    public CreatorCorrectConditionAdapter$ViewHolder_ViewBinding(CreatorCorrectConditionAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvTotalNum = Utils.findRequiredViewAsType(view, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        holder.tvCompleteNum = Utils.findRequiredViewAsType(view, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
        holder.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        // llLayout is the row area that receives the click listener in the adapter.
        holder.llLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreatorCorrectConditionAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvName = null;
        holder.tvTotalNum = null;
        holder.tvCompleteNum = null;
        holder.viewLine = null;
        holder.llLayout = null;
    }
}
