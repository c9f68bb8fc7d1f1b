/*
 * Finds the RecyclerView and refresh layout of UnfinishedFragment in the inflated view and assigns
 * them to its fields; unbind clears both and throws when called a second time. No click listeners
 * are attached.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnfinishedFragment_ViewBinding implements Unbinder {
  private UnfinishedFragment target;

  @UiThread
  public UnfinishedFragment_ViewBinding(UnfinishedFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type, naming the field in the
    // message.
    target.recycleDone = Utils.findRequiredViewAsType(source, R.id.recycle_done, "field 'recycleDone'", RecyclerView.class);
    target.smartPulished = Utils.findRequiredViewAsType(source, R.id.smart_pulished, "field 'smartPulished'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleDone = null;
    target.smartPulished = null;
  }
}
