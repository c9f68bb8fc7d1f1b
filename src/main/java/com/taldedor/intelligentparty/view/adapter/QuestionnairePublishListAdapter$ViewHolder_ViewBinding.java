/*
 * Binds the views of one published-questionnaire row onto a
 * QuestionnairePublishListAdapter.ViewHolder and later releases them. The constructor looks up
 * each of the holder's eleven view fields by resource id inside the given row view. It fails if an
 * id is absent or the view has a different type. unbind nulls the same fields and works only once;
 * any later call throws.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionnairePublishListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and cleared by unbind, where null means the
   * bindings were already released.
   */
  private QuestionnairePublishListAdapter.ViewHolder holder;

  public QuestionnairePublishListAdapter$ViewHolder_ViewBinding(QuestionnairePublishListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails when the id is missing from the row or the view cannot be cast
    // to the class given; the quoted field name is used in that error message.
    holder.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    holder.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    holder.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    holder.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    holder.llOperateLayout = Utils.findRequiredViewAsType(source, R.id.ll_operate_layout, "field 'llOperateLayout'", LinearLayout.class);
    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    holder.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    holder.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    holder.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnairePublishListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are nulled, so a second unbind call hits the null
    // check above and throws instead of running again.
    this.holder = null;

    holder.tvQuestionName = null;
    holder.tvModify = null;
    holder.tvPublish = null;
    holder.tvDelete = null;
    holder.tvClose = null;
    holder.llOperateLayout = null;
    holder.llLayout = null;
    holder.tvCreateTime = null;
    holder.tvStatus = null;
    holder.rlLayout = null;
    holder.tvStatistics = null;
  }
}
