/*
 * Binds the general-situation fragment's score list, its no-data image, the map view and the four
 * counter labels to that fragment's fields by id, and clears them again in unbind. No click
 * listeners are set, so unbind only nulls fields, and it throws if the bindings were already
 * cleared.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;

public class BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment_ViewBinding implements Unbinder {
    private BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment target;
    /**
     * Each lookup throws when its id is missing under source or holds a view of the wrong class,
     * so all seven fields are non-null once this returns.
     */
    public BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment_ViewBinding(BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment target, View source) {
        this.target = target;

        target.rvBranchScoreRankList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvBranchScoreRankList'", RecyclerView.class);
        target.ivBranchScoreRankNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivBranchScoreRankNoData'", ImageView.class);

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.tvXiaSheDangZuZhi = Utils.findRequiredViewAsType(source, R.id.tvXiaSheDangZuZhi, "field 'tvXiaSheDangZuZhi'", TextView.class);
        target.tvDangYuanShuLiang = Utils.findRequiredViewAsType(source, R.id.tvDangYuanShuLiang, "field 'tvDangYuanShuLiang'", TextView.class);
        target.tvJiJiFenZi = Utils.findRequiredViewAsType(source, R.id.tvJiJiFenZi, "field 'tvJiJiFenZi'", TextView.class);
        target.tvYuBeiDangYuan = Utils.findRequiredViewAsType(source, R.id.tvYuBeiDangYuan, "field 'tvYuBeiDangYuan'", TextView.class);
    }

    @Override
    public void unbind() {
        BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into the exception above instead of a
        // repeated nulling.
        this.target = null;

        target.rvBranchScoreRankList = null;
        target.ivBranchScoreRankNoData = null;

        // Once this is null, the fragment can no longer use mMapView; its onDestroy reaches the
        // map through rootView instead.
        target.mMapView = null;
        target.tvXiaSheDangZuZhi = null;
        target.tvDangYuanShuLiang = null;
        target.tvJiJiFenZi = null;
        target.tvYuBeiDangYuan = null;
    }
}
