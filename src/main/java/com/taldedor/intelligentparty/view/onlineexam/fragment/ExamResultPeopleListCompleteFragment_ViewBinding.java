/*
 * Connects the three views of the completed-people fragment to its fields and later detaches them.
 * The constructor looks each view up by ID in the source view and stores it on the target; unbind
 * releases the target and sets those fields back to null.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamResultPeopleListCompleteFragment_ViewBinding implements Unbinder {
  private ExamResultPeopleListCompleteFragment target;

  public ExamResultPeopleListCompleteFragment_ViewBinding(
      ExamResultPeopleListCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class,
    // quoting the field description in its message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamResultPeopleListCompleteFragment target = this.target;
    // A second unbind call fails here, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tvNoData = null;
    target.rvList = null;
  }
}
