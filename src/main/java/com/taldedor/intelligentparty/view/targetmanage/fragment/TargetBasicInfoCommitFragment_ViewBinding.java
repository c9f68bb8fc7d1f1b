/*
 * Links the eight view fields of TargetBasicInfoCommitFragment to the views with the matching ids
 * in the given layout. The constructor fills the fields from the source view, and unbind sets them
 * back to null.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TargetBasicInfoCommitFragment_ViewBinding implements Unbinder {
  private TargetBasicInfoCommitFragment target;

  public TargetBasicInfoCommitFragment_ViewBinding(TargetBasicInfoCommitFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The description string
    // names the field, for use when the view cannot be found or has the wrong type.
    target.tvTypeOperate = Utils.findRequiredViewAsType(source, R.id.tv_type_operate, "field 'tvTypeOperate'", TextView.class);
    target.llTypeOperate = Utils.findRequiredViewAsType(source, R.id.ll_type_operate, "field 'llTypeOperate'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTargetIndex = Utils.findRequiredViewAsType(source, R.id.tv_target_index, "field 'tvTargetIndex'", TextView.class);
    target.tvTargetTime = Utils.findRequiredViewAsType(source, R.id.tv_target_time, "field 'tvTargetTime'", TextView.class);
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tvTargetValue'", TextView.class);
    target.tvTargetUnit = Utils.findRequiredViewAsType(source, R.id.tv_target_unit, "field 'tvTargetUnit'", TextView.class);
    target.tvCompleteValue = Utils.findRequiredViewAsType(source, R.id.tv_complete_value, "field 'tvCompleteValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetBasicInfoCommitFragment target = this.target;
    // Guards against a second unbind. The first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so they are not used
    // after the layout is gone.
    target.tvTypeOperate = null;
    target.llTypeOperate = null;
    target.rvList = null;
    target.tvTargetIndex = null;
    target.tvTargetTime = null;
    target.tvTargetValue = null;
    target.tvTargetUnit = null;
    target.tvCompleteValue = null;
  }
}
