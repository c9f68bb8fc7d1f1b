/*
 * Butter Knife binding for QuestionnaireFragment: the constructor finds the refresh layout,
 * RecyclerView and empty label by id and assigns them to the fragment, failing if any is absent.
 * unbind nulls all three fields and the target, which is why the fragment's callbacks check these
 * views for null; a second unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionnaireFragment_ViewBinding implements Unbinder {
  private QuestionnaireFragment target;

  public QuestionnaireFragment_ViewBinding(QuestionnaireFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'rvQuestionnaire'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvQuestionnaire = null;
    target.tv_no_data = null;
  }
}
