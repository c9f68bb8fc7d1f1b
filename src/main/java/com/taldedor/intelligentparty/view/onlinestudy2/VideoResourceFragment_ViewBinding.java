/*
 * Finds the video list, its pull-to-refresh container and the no-data text in the given root view
 * and stores them in the fragment's fields, then clears those fields again in unbind. Each lookup
 * is required, so if the layout lacks any of the three ids, construction fails instead of leaving
 * a field null.
 */
package com.taldedor.intelligentparty.view.onlinestudy2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoResourceFragment_ViewBinding implements Unbinder {
  private VideoResourceFragment target;

  public VideoResourceFragment_ViewBinding(VideoResourceFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: target is read and cleared before the fields are, so a second call
    // finds null and throws.
    VideoResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
