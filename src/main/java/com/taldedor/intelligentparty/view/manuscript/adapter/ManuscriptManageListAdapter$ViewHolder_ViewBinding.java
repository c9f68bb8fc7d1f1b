/*
 * Binds the seven views of a manuscript list row (five text views, an arrow image and the row
 * layout) to its holder, and clears them on unbind. Each view is looked up by required id in the
 * row view and cast to the field's type; the field name iv_arrow is used as it stands in the
 * holder.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManuscriptManageListAdapter.ViewHolder target;

    public ManuscriptManageListAdapter$ViewHolder_ViewBinding(ManuscriptManageListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewHolder.iv_arrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        viewHolder.rlLayout = Utils.findRequiredViewAsType(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        viewHolder.tvContributorName = Utils.findRequiredViewAsType(view, R.id.tv_contributor_name, "field 'tvContributorName'", TextView.class);
    }

    @Override
    public void unbind() {
        ManuscriptManageListAdapter.ViewHolder viewHolder = this.target;
        // A repeated unbind finds the target already null and throws, so release happens once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // All seven fields are nulled so the holder no longer references the row's views after
        // release.
        viewHolder.tvTitle = null;
        viewHolder.tvType = null;
        viewHolder.tvStatus = null;
        viewHolder.tvTime = null;
        viewHolder.iv_arrow = null;
        viewHolder.rlLayout = null;
        viewHolder.tvContributorName = null;
    }
}
