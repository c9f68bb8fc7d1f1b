/*
 * Binds and releases the three views that CertificatesHandleNoReturnFragment uses by looking them
 * up in the inflated layout.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificatesHandleNoReturnFragment_ViewBinding implements Unbinder {
  private CertificatesHandleNoReturnFragment target;

  public CertificatesHandleNoReturnFragment_ViewBinding(
      CertificatesHandleNoReturnFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another type,
    // instead of leaving a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificatesHandleNoReturnFragment target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the fragment's null checks see that its views are gone.
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
