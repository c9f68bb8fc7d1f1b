/*
 * Connects this study fragment's list, refresh layout and no-data text to its fields by id, and
 * nulls them on unbind so the fragment drops those view references.
 */
package com.taldedor.intelligentparty.view.party_building_study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyBuildingStudyFragment_ViewBinding implements Unbinder {
   private PartyBuildingStudyFragment target;

   public PartyBuildingStudyFragment_ViewBinding(PartyBuildingStudyFragment target, View source) {
      this.target = target;
      // Each lookup throws, naming the field, if the id is missing from the layout or the view
      // there has another type.
      target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
   }

   @Override
   public void unbind() {
      // Taking target into a local first lets a second unbind be detected: the field is already
      // null by then, so the call throws.
      PartyBuildingStudyFragment target = this.target;
      if (target != null) {
         this.target = null;
         target.rvList = null;
         target.refreshLayout = null;
         target.tvNoData = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
