/*
 * Connects a ProgressCommitActivity to the views of the layout passed in as source. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * a click listener to each view that forwards to one of the activity's handler methods. The views
 * that get listeners are also kept in this object's own fields so unbind can detach them later.
 * unbind may run only once: it clears the activity's fields and the listeners, so this object no
 * longer links the activity to the view tree.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ProgressCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private ProgressCommitActivity target;

  /**
   * Kept only so unbind can remove the listener. iv_add, ll_search_layout and fl_bg are both
   * fields and click targets, while img_back, tv_confirm and tv_cancel are click targets only.
   */
  private View ivAddView;

  private View llSearchLayoutView;

  private View flBgView;

  private View imgBackView;

  private View tvConfirmView;

  private View tvCancelView;

  public ProgressCommitActivity_ViewBinding(final ProgressCommitActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted text naming
    // the field in the error. A layout without one of these ids therefore fails at bind time
    // rather than later with a null.
    target.rv_project_list = Utils.findRequiredViewAsType(source, R.id.rv_project_list, "field 'rv_project_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'search'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'll_search_layout' and method 'clickSearchLayout'");
    target.ll_search_layout = Utils.castView(view, R.id.ll_search_layout, "field 'll_search_layout'", LinearLayout.class);
    llSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'bg'");
    target.fl_bg = Utils.castView(view, R.id.fl_bg, "field 'fl_bg'", RelativeLayout.class);
    flBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bg();
      }
    });
    target.et_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'et_item_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressCommitActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_project_list = null;
    target.tv_title = null;
    target.iv_add = null;
    target.ll_search_layout = null;
    target.fl_bg = null;
    target.et_item_name = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llSearchLayoutView.setOnClickListener(null);
    llSearchLayoutView = null;
    flBgView.setOnClickListener(null);
    flBgView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
