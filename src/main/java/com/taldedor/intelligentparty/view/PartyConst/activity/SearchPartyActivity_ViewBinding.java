/*
 * Fills the nine @BindView fields of SearchPartyActivity from views under source and clears them
 * in unbind. ButterKnife.bind(this) in the activity's initView reaches this constructor with the
 * window's view as source. unbind may be called once; a second call throws, because target has
 * already been cleared.
 */
package com.taldedor.intelligentparty.view.PartyConst.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SearchPartyActivity_ViewBinding implements Unbinder {
  private SearchPartyActivity target;

  public SearchPartyActivity_ViewBinding(SearchPartyActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another class throws here, and the message
    // names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editStartTime = Utils.findRequiredViewAsType(source, R.id.edit_start_time, "field 'editStartTime'", TextView.class);
    target.editEndTime = Utils.findRequiredViewAsType(source, R.id.edit_end_time, "field 'editEndTime'", TextView.class);
    target.recyclerQuery = Utils.findRequiredViewAsType(source, R.id.recycler_query, "field 'recyclerQuery'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    // After this the activity keeps no references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction1 = null;
    target.tvCommit = null;
    target.toolbar = null;
    target.editStartTime = null;
    target.editEndTime = null;
    target.recyclerQuery = null;
    target.tvNoData = null;
  }
}
