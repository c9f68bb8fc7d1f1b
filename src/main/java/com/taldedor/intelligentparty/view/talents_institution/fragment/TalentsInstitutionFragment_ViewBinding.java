/*
 * Binds TalentsInstitutionFragment's list, refresh layout and empty-state text by id, failing at
 * bind time if any is missing or of the wrong type; unbind clears them.
 */
package com.taldedor.intelligentparty.view.talents_institution.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalentsInstitutionFragment_ViewBinding implements Unbinder {
    private TalentsInstitutionFragment target;

    public TalentsInstitutionFragment_ViewBinding(TalentsInstitutionFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        TalentsInstitutionFragment target = this.target;
        // unbind may run only once; clearing target first makes a second call throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's null checks in its network callbacks detect
        // after the views are gone.
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
