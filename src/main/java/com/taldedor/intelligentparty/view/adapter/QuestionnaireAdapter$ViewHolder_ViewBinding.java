/*
 * Finds the eight views of a questionnaire row by id and assigns them to the holder: the title,
 * the modify, publish, delete and close labels, the operation bar, the outer linear layout and the
 * relative layout. A missing id or a view of another type makes the lookup fail. unbind clears
 * every reference once and throws if it is called again.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.ViewHolder target;

  public QuestionnaireAdapter$ViewHolder_ViewBinding(
      QuestionnaireAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llOperateLayout = Utils.findRequiredViewAsType(source, R.id.ll_operate_layout, "field 'llOperateLayout'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireAdapter.ViewHolder target = this.target;
    // Nulling target first is what makes a second unbind reach the throw above instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionName = null;
    target.tvModify = null;
    target.tvPublish = null;
    target.tvDelete = null;
    target.tvClose = null;
    target.llOperateLayout = null;
    target.llLayout = null;
    target.rlLayout = null;
  }
}
