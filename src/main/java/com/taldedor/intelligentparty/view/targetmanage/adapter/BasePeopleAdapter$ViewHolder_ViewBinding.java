/*
 * Binds a person cell holder to its avatar, name label, clickable container and delete icon. The
 * constructor requires all four ids in the item view. unbind nulls the fields and throws
 * IllegalStateException if it is called again after the target has been cleared.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BasePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BasePeopleAdapter.ViewHolder target;

    public BasePeopleAdapter$ViewHolder_ViewBinding(BasePeopleAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id makes Utils.findRequiredViewAsType throw, so the item layout and the holder
        // fields have to change together.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        BasePeopleAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.llLayout = null;
        target.ivDelete = null;
    }
}
