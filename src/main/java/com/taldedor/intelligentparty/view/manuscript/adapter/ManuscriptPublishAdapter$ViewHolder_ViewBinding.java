/*
 * Binds the seven views of a publish-list row (five text views, an arrow image and the row layout)
 * to its holder, and releases them on unbind. The constructor looks up each required id in the row
 * view and casts it to the field's type; unbind clears the target first and then every field.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptPublishAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManuscriptPublishAdapter.ViewHolder target;

    public ManuscriptPublishAdapter$ViewHolder_ViewBinding(ManuscriptPublishAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewHolder.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewHolder.tvPublish = Utils.findRequiredViewAsType(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        viewHolder.ivArrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        viewHolder.llLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ManuscriptPublishAdapter.ViewHolder viewHolder = this.target;
        // Since the target is nulled on the first call, a second unbind throws rather than
        // clearing again.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the holder's references to the row's views once the binding is
        // released.
        viewHolder.tvTitle = null;
        viewHolder.tvName = null;
        viewHolder.tvType = null;
        viewHolder.tvTime = null;
        viewHolder.tvPublish = null;
        viewHolder.ivArrow = null;
        viewHolder.llLayout = null;
    }
}
