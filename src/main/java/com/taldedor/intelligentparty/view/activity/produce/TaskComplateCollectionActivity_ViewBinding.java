/*
 * Ties TaskComplateCollectionActivity to its layout. The constructor finds each required view by
 * id, assigns six of them to the activity's fields, and wires six click targets to the activity's
 * handler methods. Each click target is also stored here so unbind can detach its listener. unbind
 * reverses all of this once; a second call throws.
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

public class TaskComplateCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null between the constructor and the first unbind.
   */
  private TaskComplateCollectionActivity target;

  private View ivAddView;

  private View flBgView;

  private View llSearchLayoutView;

  private View imgBackView;

  private View tvConfirmView;

  private View tvCancelView;

  public TaskComplateCollectionActivity_ViewBinding(final TaskComplateCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not the expected class, this throws with the quoted
    // field name in the message, so a layout mismatch shows up as soon as the activity binds.
    target.rv_task_complete_list = Utils.findRequiredViewAsType(source, R.id.rv_task_complete_list, "field 'rv_task_complete_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click listener, and the quoted text names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'search'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    // A tap on the background runs bg, which closes the search panel.
    view = Utils.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'bg'");
    target.fl_bg = Utils.castView(view, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    flBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bg();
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
    target.et_item_name = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'et_item_name'", EditText.class);
    // img_back, tv_confirm and tv_cancel are bound for clicks only; the activity has no fields for
    // them.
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
    // Debouncing drops a second tap that lands before the first is handled, so a quick double tap
    // on confirm filters once.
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
    TaskComplateCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_task_complete_list = null;
    target.tv_title = null;
    target.iv_add = null;
    target.fl_bg = null;
    target.ll_search_layout = null;
    target.et_item_name = null;

    // Removing each listener before dropping the reference keeps views that outlive the activity
    // from calling back into it.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    flBgView.setOnClickListener(null);
    flBgView = null;
    llSearchLayoutView.setOnClickListener(null);
    llSearchLayoutView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
