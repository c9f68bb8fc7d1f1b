/*
 * Connects MainContentAdapter.ModuleViewHolder to its nested RecyclerView. The constructor finds
 * R.id.rv_item_main_module in the item view and assigns it to the holder, and unbind() drops that
 * reference and may run only once.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainContentAdapter$ModuleViewHolder_ViewBinding implements Unbinder {
  private MainContentAdapter.ModuleViewHolder target;

  @UiThread
  public MainContentAdapter$ModuleViewHolder_ViewBinding(MainContentAdapter.ModuleViewHolder target,
      View source) {
    this.target = target;

    target.rvItemMainModule = Utils.findRequiredViewAsType(source, R.id.rv_item_main_module, "field 'rvItemMainModule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentAdapter.ModuleViewHolder target = this.target;
    // Because target is nulled before the field is cleared, only the first unbind() succeeds and
    // later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemMainModule = null;
  }
}
