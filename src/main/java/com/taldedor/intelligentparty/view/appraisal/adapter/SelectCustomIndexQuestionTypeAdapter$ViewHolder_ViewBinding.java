/*
 * Wires the three views of one row holder and clears them again. The constructor looks up each
 * view by id in the inflated row and stores it in the holder's fields. unbind nulls those fields
 * and drops the holder reference.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectCustomIndexQuestionTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectCustomIndexQuestionTypeAdapter.ViewHolder target;

    public SelectCustomIndexQuestionTypeAdapter$ViewHolder_ViewBinding(SelectCustomIndexQuestionTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        // If an id is missing from the row, or its view has a different type, the lookup throws an
        // error that names the field, so item_select_appraisal_type must contain all three ids.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectCustomIndexQuestionTypeAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared the holder reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect = null;
        target.tvType = null;
        target.llLayout = null;
    }
}
