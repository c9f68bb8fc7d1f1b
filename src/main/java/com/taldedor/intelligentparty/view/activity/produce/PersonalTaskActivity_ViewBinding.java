/*
 * Wires up PersonalTaskActivity's views and click handlers. Each bound field is looked up by id
 * and cast to its type, and each clickable view gets a DebouncingOnClickListener that calls the
 * matching activity method. The clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind then nulls every view field on the activity, and it may run only
 * once.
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

public class PersonalTaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private PersonalTaskActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; img_back, tv_confirm and
   * tv_cancel have no field on the activity and are reached only through these fields.
   */
  private View viewIvAdd;

  private View viewFlBg;

  private View viewLlSearchLayout;

  private View viewTvLevel;

  private View viewTvStatus;

  private View viewImgBack;

  private View viewTvConfirm;

  private View viewTvCancel;

  public PersonalTaskActivity_ViewBinding(final PersonalTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once with findRequiredView, then cast into the
    // field and given a listener.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_personal_tasks = Utils.findRequiredViewAsType(source, R.id.rv_personal_tasks, "field 'rv_personal_tasks'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'search'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // calls search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bg, "field 'fl_bg' and method 'clickBg'");
    target.fl_bg = Utils.castView(view, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    viewFlBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'll_search_layout' and method 'clickSearchLayout'");
    target.ll_search_layout = Utils.castView(view, R.id.ll_search_layout, "field 'll_search_layout'", LinearLayout.class);
    viewLlSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchLayout();
      }
    });
    // The view with id et_item_name goes into the field et_name, so the id and the field name
    // differ.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'showLevel'");
    target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
    viewTvLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'showStatus'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStatus();
      }
    });
    // Bound only for its click; the message names the method, so a missing id reports which
    // handler could not be wired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTaskActivity target = this.target;
    // A second unbind throws here instead of failing later on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_personal_tasks = null;
    target.iv_add = null;
    target.fl_bg = null;
    target.ll_search_layout = null;
    target.et_name = null;
    target.tv_level = null;
    target.tv_status = null;

    // Removes the listeners so these views no longer reference the activity through their click
    // callbacks.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewFlBg.setOnClickListener(null);
    viewFlBg = null;
    viewLlSearchLayout.setOnClickListener(null);
    viewLlSearchLayout = null;
    viewTvLevel.setOnClickListener(null);
    viewTvLevel = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
