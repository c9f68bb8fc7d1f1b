/*
 * Generated ButterKnife binding for SearchThoughtoneAvtivity. The constructor finds each view by
 * id inside the source view and writes it into the matching field of the activity. unbind nulls
 * the same fields and rejects a second call.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class SearchThoughtoneAvtivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already gone.
   */
  private SearchThoughtoneAvtivity target;

  public SearchThoughtoneAvtivity_ViewBinding(SearchThoughtoneAvtivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or has a different view type; the quoted field
    // name is used in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", VoiceEditText.class);
    target.editStartTime = Utils.findRequiredViewAsType(source, R.id.edit_start_time, "field 'editStartTime'", TextView.class);
    target.editEndTime = Utils.findRequiredViewAsType(source, R.id.edit_end_time, "field 'editEndTime'", TextView.class);
    target.recyclerQuery = Utils.findRequiredViewAsType(source, R.id.recycler_query, "field 'recyclerQuery'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchThoughtoneAvtivity target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity.
    this.target = null;

    // Releases every bound view so the activity no longer keeps its view tree reachable after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAction1 = null;
    target.tvCommit = null;
    target.toolbar = null;
    target.editName = null;
    target.editStartTime = null;
    target.editEndTime = null;
    target.recyclerQuery = null;
    target.tvNoData = null;
  }
}
