/*
 * Binds the two views of one attachment row to its ViewHolder fields by id, and clears them on
 * unbind so the holder can let go of them.
 */
package com.taldedor.intelligentparty.view.party_building_study.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildingStudyFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
   private PartyBuildingStudyFilesAdapter.ViewHolder target;

   public PartyBuildingStudyFilesAdapter$ViewHolder_ViewBinding(PartyBuildingStudyFilesAdapter.ViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout
      // or the view there is of another type.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      // Copying target to a local first lets a second unbind be caught: the field is already null
      // by then, so the call throws.
      PartyBuildingStudyFilesAdapter.ViewHolder target = this.target;
      if (target != null) {
         this.target = null;
         target.tvTitle = null;
         target.rlLayout = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
