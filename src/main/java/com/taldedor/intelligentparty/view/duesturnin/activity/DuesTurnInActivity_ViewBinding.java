/*
 * ButterKnife-generated binder for DuesTurnInActivity. The constructor assigns the back icon,
 * title, list and search icon from the inflated layout, throwing if any id is missing or holds the
 * wrong widget type. unbind sets those four fields back to null.
 */
package com.taldedor.intelligentparty.view.duesturnin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DuesTurnInActivity_ViewBinding implements Unbinder {
    private DuesTurnInActivity target;

    public DuesTurnInActivity_ViewBinding(DuesTurnInActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerDuesView = Utils.findRequiredViewAsType(source, R.id.recycler_dues_view, "field 'recyclerDuesView'", RecyclerView.class);
        target.ivSearchRed = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'ivSearchRed'", ImageView.class);
    }

    @Override
    public void unbind() {
        DuesTurnInActivity target = this.target;
        // unbind works once; clearing target makes a repeat call throw IllegalStateException.
        // Click listeners the activity set itself are not removed here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerDuesView = null;
        target.ivSearchRed = null;
    }
}
