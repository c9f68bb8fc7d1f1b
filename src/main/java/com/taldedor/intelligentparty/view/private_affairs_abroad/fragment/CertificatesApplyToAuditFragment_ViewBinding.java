/*
 * Binds the three views that the fragment's @BindView fields name, looking each up by id in the
 * inflated view and failing if one is missing or of the wrong type, then nulls them again on
 * unbind.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificatesApplyToAuditFragment_ViewBinding implements Unbinder {
    private CertificatesApplyToAuditFragment target;

    public CertificatesApplyToAuditFragment_ViewBinding(CertificatesApplyToAuditFragment target,
                                                        View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        CertificatesApplyToAuditFragment target = this.target;
        // A second unbind throws. Once target is cleared, the fragment's view fields read as null,
        // which the fragment's null guards on srlRefreshLayout and tvNoData test for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
    }
}
