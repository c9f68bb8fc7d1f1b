/*
 * Connects MeetingDetailActivity's view fields and click handlers to views found under a given
 * root view, and undoes that on unbind. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debouncing click listeners that call add, edit and
 * back. unbind clears those fields and listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  private MeetingDetailActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View viewAdd;

  private View viewBack;

  private View viewEdit;

  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // A single lookup serves both the iv_add field and the add handler, so the same view gets
    // both.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'iv_add' and method 'add'");
    target.iv_add = Utils.castView(view, R.id.iv_icon2, "field 'iv_add'", ImageView.class);
    viewAdd = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_edit' and method 'edit'");
    target.tv_edit = Utils.castView(view, R.id.tv_commit, "field 'tv_edit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    // The back button gets only a click handler, no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.bottomNavigationBar = null;
    target.fl_content = null;
    target.iv_add = null;
    target.tv_edit = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
