/*
 * Connects DetailsPlanManagerFragment to its layout. The constructor looks up each required view,
 * failing if one is missing, and sends taps on the search row and the confirm button through
 * debouncing listeners. Both go to the single onViewClicked handler, which tells them apart by
 * view id. unbind nulls the fragment's view fields and removes both listeners; a second call
 * throws IllegalStateException since target is already null.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsPlanManagerFragment_ViewBinding implements Unbinder {
  private DetailsPlanManagerFragment target;

  private View searchView;

  /**
   * Held only so unbind can detach the confirm button's listener.
   */
  private View confirmView;

  public DetailsPlanManagerFragment_ViewBinding(final DetailsPlanManagerFragment target, View source) {
    this.target = target;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    // The search row is needed twice, as the ll_search field and as a click source. It is looked
    // up once and then cast to LinearLayout for the field.
    View view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.etProgress = Utils.findRequiredViewAsType(source, R.id.et_progress, "field 'etProgress'", EditText.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    // source is reused for the confirm button here. Every lookup against the root layout must come
    // before this line, because afterwards source no longer points at the root.
    source = Utils.findRequiredView(source, R.id.tv_confirm_progress, "method 'onViewClicked'");
    this.confirmView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  public void unbind() {
    DetailsPlanManagerFragment detailsPlanManagerFragment = this.target;
    if (detailsPlanManagerFragment != null) {
      this.target = null;
      detailsPlanManagerFragment.rv_list = null;
      detailsPlanManagerFragment.mSeekBar = null;
      detailsPlanManagerFragment.ll_search = null;
      detailsPlanManagerFragment.tv_time = null;
      detailsPlanManagerFragment.tv_no_data = null;
      detailsPlanManagerFragment.etProgress = null;
      detailsPlanManagerFragment.srlRefreshLayout = null;
      this.searchView.setOnClickListener(null);
      this.searchView = null;
      this.confirmView.setOnClickListener(null);
      this.confirmView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
