/*
 * Binds the four annotated view fields of OutsidePunchCardActivity from a source view by id, and
 * unbind clears them again. Each lookup fails when the id is missing or the view has another type,
 * naming the field in the message. unbind works once: it drops the stored target, so a second call
 * throws IllegalStateException.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;

public class OutsidePunchCardActivity_ViewBinding implements Unbinder {
  private OutsidePunchCardActivity target;

  public OutsidePunchCardActivity_ViewBinding(OutsidePunchCardActivity target, View source) {
    this.target = target;

    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'tv_commit'", TextView.class);
    target.recyclePoi = Utils.findRequiredViewAsType(source, R.id.recycle_poi, "field 'recyclePoi'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
  }

  @Override
  public void unbind() {
    OutsidePunchCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commit = null;
    target.recyclePoi = null;
    target.mMapView = null;
    target.et_remark = null;
  }
}
