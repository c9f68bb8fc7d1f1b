/*
 * Butter Knife binding for the summary detail screen. The constructor looks up each required view
 * under source, assigns it to the activity's package-private fields, and attaches debounced click
 * listeners that call edit() and back(). unbind reverses this by nulling the fields and detaching
 * both listeners. It may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeDetailActivity_ViewBinding implements Unbinder {
  private MeetingSummarizeDetailActivity target;

  /**
   * Clicked views are kept here so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View editView;

  private View backView;

  public MeetingSummarizeDetailActivity_ViewBinding(final MeetingSummarizeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_edit is both a bound field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'edit'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_file = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rv_file'", RecyclerView.class);
    // img_back has no field, only a click handler, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingSummarizeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail on the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_edit = null;
    target.tv_content = null;
    target.tv_name = null;
    target.tv_time = null;
    target.rv_file = null;

    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
