/*
 * Wires the seven @BindView fields of OnlineTestDetailsFragment to views found by id in the
 * inflated page layout, and clears them again on unbind. Each lookup throws if the id is missing
 * from source or the view has another type, so the layout must contain all seven ids. After unbind
 * the fragment's view fields are null and must not be used.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineTestDetailsFragment_ViewBinding implements Unbinder {
  private OnlineTestDetailsFragment target;

  public OnlineTestDetailsFragment_ViewBinding(OnlineTestDetailsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.test_listview, "field 'listView'", ListView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.test_type = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'test_type'", TextView.class);
    target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
    target.ll_select_answer_layout = Utils.findRequiredViewAsType(source, R.id.ll_select_answer_layout, "field 'll_select_answer_layout'", LinearLayout.class);
    target.tv_select_answer = Utils.findRequiredViewAsType(source, R.id.tv_select_answer, "field 'tv_select_answer'", TextView.class);
    target.tv_is_right = Utils.findRequiredViewAsType(source, R.id.tv_is_right, "field 'tv_is_right'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineTestDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind hits the check above and
    // throws instead of running again.
    this.target = null;

    target.listView = null;
    target.submit = null;
    target.test_type = null;
    target.test_title = null;
    target.ll_select_answer_layout = null;
    target.tv_select_answer = null;
    target.tv_is_right = null;
  }
}
