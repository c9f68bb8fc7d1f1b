/*
 * Binds the six views of one collection row: the constructor looks up each by its resource id in
 * the row view and stores it in the matching ViewHolder field, and unbind sets them back to null.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCollectionAdapter.ViewHolder target;

    /**
     * A missing id, or a view of another class, makes the lookup throw with the field named in the
     * message.
     */
    public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionAdapter.ViewHolder target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFileType = null;
        target.tvName = null;
        target.tvDelete = null;
        target.tvColumnName = null;
        target.tvTime = null;
        target.llLayout = null;
    }
}
