/*
 * Binds the file-name text view of an AddMyFileAdapter row to its holder the way ButterKnife does:
 * the constructor looks it up in the row view, and unbind nulls it. Calling unbind twice throws,
 * because the first call clears the stored target.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMyFileAdapter$ViewHolder_ViewBinding
        implements Unbinder

{
    private AddMyFileAdapter.ViewHolder target;

    public AddMyFileAdapter$ViewHolder_ViewBinding(
            AddMyFileAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name,
                "field 'tvFileName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMyFileAdapter.ViewHolder target =
                this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        this.target = null;

        target.tvFileName = null;
    }
}
