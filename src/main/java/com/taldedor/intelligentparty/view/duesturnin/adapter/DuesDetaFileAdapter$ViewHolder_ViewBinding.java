/*
 * Wires the three views of one attachment row into DuesDetaFileAdapter.ViewHolder and can later
 * release them; the holder's constructor starts this through ButterKnife.bind. Construction looks
 * up each id in the row view and fails if a required view is missing or has the wrong type.
 */
package com.taldedor.intelligentparty.view.duesturnin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DuesDetaFileAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind, so a null here marks bindings that were already released.
     */
    private DuesDetaFileAdapter.ViewHolder target;

    public DuesDetaFileAdapter$ViewHolder_ViewBinding(DuesDetaFileAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DuesDetaFileAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFileType = null;
        target.tvFileName = null;
        target.linearLayout = null;
    }
}
