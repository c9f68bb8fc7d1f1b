/*
 * Binds the four views of one branch row: the constructor finds each by its resource id inside the
 * row view and assigns it to the matching ViewHolder field, and unbind nulls them.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeBranchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartyCommitteeBranchAdapter.ViewHolder target;

    /**
     * A lookup throws if the id is missing or the view has another class, and the error names the
     * field.
     */
    public PartyCommitteeBranchAdapter$ViewHolder_ViewBinding(PartyCommitteeBranchAdapter.ViewHolder target,
                                                              View source) {
        this.target = target;

        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartyCommitteeBranchAdapter.ViewHolder target = this.target;
        // target is nulled first, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvName = null;
        target.ivSelect = null;
        target.llLayout = null;
    }
}
