/*
 * Links ManuscriptPublishFragment's three view fields to views found by id under the given root,
 * and sets them back to null on unbind.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManuscriptPublishFragment_ViewBinding implements Unbinder {
  private ManuscriptPublishFragment target;

  /**
   * Each lookup throws if its id is missing or the view has a different type, so the layout must
   * contain all three views.
   */
  public ManuscriptPublishFragment_ViewBinding(ManuscriptPublishFragment target, View source) {
    this.target = target;

    target.rv_manuscript_list = Utils.findRequiredViewAsType(source, R.id.rv_manuscript_list, "field 'rv_manuscript_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ManuscriptPublishFragment target = this.target;
    // A second unbind throws. After unbind the fragment's view fields are null, which is why its
    // subscriber callbacks null-check them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_manuscript_list = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
