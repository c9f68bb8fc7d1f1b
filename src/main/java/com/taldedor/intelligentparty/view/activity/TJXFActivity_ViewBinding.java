/*
 * Connects TJXFActivity's annotated fields and back-button handler to the views inside a given
 * root, and undoes that on unbind. The constructor looks up each required view by id, casts it to
 * the field's type, and routes clicks on the back image to closeActivity. unbind clears the
 * target, its view fields and that listener, and may be called only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TJXFActivity_ViewBinding implements Unbinder {
  private TJXFActivity target;

  private View viewImgBack;

  @UiThread
  public TJXFActivity_ViewBinding(final TJXFActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    viewImgBack = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a double tap does not run closeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TJXFActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
    target.tvTitle = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
