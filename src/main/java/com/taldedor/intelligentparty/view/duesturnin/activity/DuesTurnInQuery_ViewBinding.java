/*
 * ButterKnife-generated binder for DuesTurnInQuery, created by ButterKnife.bind in initView. The
 * constructor assigns the eight @BindView fields from the inflated layout and unbind sets them
 * back to null, so those fields are usable only between the two calls.
 */
package com.taldedor.intelligentparty.view.duesturnin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DuesTurnInQuery_ViewBinding implements Unbinder {
    private DuesTurnInQuery target;

    public DuesTurnInQuery_ViewBinding(DuesTurnInQuery target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.recyclerQuery = Utils.findRequiredViewAsType(source, R.id.recycler_query, "field 'recyclerQuery'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The two month fields are looked up as TextView to match their field type in the
        // activity; any TextView subclass in the layout passes the type check.
        target.editStartTime = Utils.findRequiredViewAsType(source, R.id.edit_start_time, "field 'editStartTime'", TextView.class);
        target.editEndTime = Utils.findRequiredViewAsType(source, R.id.edit_end_time, "field 'editEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        DuesTurnInQuery target = this.target;
        // Clearing target first makes a repeated unbind throw IllegalStateException; listeners the
        // activity sets itself are not removed here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.editName = null;
        target.recyclerQuery = null;
        target.tvNoData = null;
        target.editStartTime = null;
        target.editEndTime = null;
    }
}
