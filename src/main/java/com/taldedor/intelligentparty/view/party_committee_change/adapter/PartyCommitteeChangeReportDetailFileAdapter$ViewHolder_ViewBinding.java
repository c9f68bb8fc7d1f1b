/*
 * Puts the file row's type icon, name and tappable container views into a
 * PartyCommitteeChangeReportDetailFileAdapter.ViewHolder, and nulls them on unbind. Each lookup
 * throws if the layout lacks the id. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.party_committee_change.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeChangeReportDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyCommitteeChangeReportDetailFileAdapter.ViewHolder target;

  public PartyCommitteeChangeReportDetailFileAdapter$ViewHolder_ViewBinding(
      PartyCommitteeChangeReportDetailFileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // The ll_layout view fills the linearLayout field, which the file adapter uses as the row's
    // tap target.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeReportDetailFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
