/*
 * Butter Knife binding for MarkerCluster: the constructor finds the bmapView view as a MapView and
 * stores it in mMapView, and unbind clears that field.
 */
package com.taldedor.jinying.car.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;

public class MarkerCluster_ViewBinding implements Unbinder {
    private MarkerCluster target;

    public MarkerCluster_ViewBinding(MarkerCluster target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        MarkerCluster target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
