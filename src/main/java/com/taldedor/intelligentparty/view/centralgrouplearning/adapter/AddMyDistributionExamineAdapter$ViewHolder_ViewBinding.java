/*
 * Binds the two views of an AddMyDistributionExamineAdapter row to its holder in the ButterKnife
 * pattern. The constructor fills the holder's fields from the row view, and unbind clears them. A
 * second unbind call throws, because the first one nulls the stored target.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMyDistributionExamineAdapter$ViewHolder_ViewBinding
        implements Unbinder

{
    private AddMyDistributionExamineAdapter.ViewHolder target;

    public AddMyDistributionExamineAdapter$ViewHolder_ViewBinding(
            AddMyDistributionExamineAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the quoted field if the id is missing from
        // the row or the view has another type, so a layout change shows up at bind time.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header,
                "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name,
                "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMyDistributionExamineAdapter.ViewHolder target =
                this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
    }
}
