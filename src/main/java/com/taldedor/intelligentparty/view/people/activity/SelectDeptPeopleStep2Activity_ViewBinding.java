/*
 * Finds the activity's list, title and confirm views in a source view and stores them in the
 * activity's fields. Clicks on the confirm view and the back view are routed to close through
 * debouncing listeners. unbind clears those fields and listeners, and throws if it is called a
 * second time.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptPeopleStep2Activity_ViewBinding implements Unbinder {
  private SelectDeptPeopleStep2Activity target;

  private View commitView;

  private View backView;

  public SelectDeptPeopleStep2Activity_ViewBinding(final SelectDeptPeopleStep2Activity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The confirm view is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'close'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptPeopleStep2Activity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
