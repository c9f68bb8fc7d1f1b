/*
 * Connects MapActivity's map view, locate button, title and back button to the root view, routes
 * the two clicks to btnLevel18 and close, and reverses all of it in unbind.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MapActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewLocationMySelf;

  private View viewBack;

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is not present in source, so a layout without these
    // views fails here rather than later.
    target.mvMapView = Utils.findRequiredViewAsType(source, R.id.mv_mapView, "field 'mvMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_layout_map_content_locationMySelf, "field 'locationMySelf' and method 'btnLevel18'");
    target.locationMySelf = Utils.castView(view, R.id.iv_layout_map_content_locationMySelf, "field 'locationMySelf'", ImageView.class);
    viewLocationMySelf = view;
    // The debouncing listener drops rapid repeat clicks before calling btnLevel18.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLevel18(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button has no field; only its click is bound, to close.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvMapView = null;
    target.locationMySelf = null;
    target.tv_title = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // click handlers.
    viewLocationMySelf.setOnClickListener(null);
    viewLocationMySelf = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
