/*
 * Binds ProgressCollectionActivity's views and click handlers with ButterKnife. The constructor
 * finds each required view by id and assigns the field ones. It also attaches debouncing click
 * listeners that call the activity's search, clickBg, clickSearchLayout, back, confirm and cancel
 * methods. The clicked views are kept in their own fields so unbind can detach those listeners
 * after clearing the activity's fields.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ProgressCollectionActivity_ViewBinding implements Unbinder {
  private ProgressCollectionActivity target;

  /**
   * Kept only so unbind can remove the listeners; img_back, tv_confirm and tv_cancel have no field
   * in the activity.
   */
  private View ivAddView;

  private View flBgView;

  private View searchLayoutView;

  private View backView;

  private View confirmView;

  private View cancelView;

  public ProgressCollectionActivity_ViewBinding(final ProgressCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_progress_list = Utils.findRequiredViewAsType(source, R.id.rv_progress_list, "field 'rv_progress_list'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast to the field type, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'search'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'clickBg'");
    target.fl_bg = Utils.castView(view, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    flBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBg();
      }
    });
    // The description strings only appear in the exception raised when an id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'll_search_layout' and method 'clickSearchLayout'");
    target.ll_search_layout = Utils.castView(view, R.id.ll_search_layout, "field 'll_search_layout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchLayout();
      }
    });
    target.et_item_name = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'et_item_name'", EditText.class);
    // img_back is only a click target, so only the View is kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressCollectionActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_progress_list = null;
    target.iv_add = null;
    target.fl_bg = null;
    target.ll_search_layout = null;
    target.et_item_name = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    flBgView.setOnClickListener(null);
    flBgView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
