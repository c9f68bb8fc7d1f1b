/*
 * Does the view binding for AbnormalTemperaturePeopleActivity: the constructor fills the
 * activity's four view fields through required, type-checked lookups by id, and unbind sets them
 * back to null and forgets the activity.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AbnormalTemperaturePeopleActivity_ViewBinding implements Unbinder {
  private AbnormalTemperaturePeopleActivity target;

  public AbnormalTemperaturePeopleActivity_ViewBinding(AbnormalTemperaturePeopleActivity target,
      View source) {
    this.target = target;

    target.tv_data_hint = Utils.findRequiredViewAsType(source, R.id.tv_data_hint, "field 'tv_data_hint'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Uses io.rong.imkit's R for the title id, matching the annotation on the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbnormalTemperaturePeopleActivity target = this.target;
    // Only the first unbind succeeds; any later call finds the target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data_hint = null;
    target.recycle = null;
    target.tvTitle = null;
    target.iv_back = null;
  }
}
