/*
 * Wires EnclosureDetailActivity for ButterKnife. The constructor finds the title TextView and the
 * SuperFileView in the source view and assigns them to the activity's fields. It also attaches a
 * debounced click on img_back that calls back(). unbind clears those fields and the listener, and
 * it may run only once.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.SuperFileView;

public class EnclosureDetailActivity_ViewBinding implements Unbinder {
  private EnclosureDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from img_back.
   */
  private View backView;

  public EnclosureDetailActivity_ViewBinding(final EnclosureDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.superFileView = Utils.findRequiredViewAsType(source, R.id.superFileView, "field 'superFileView'", SuperFileView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EnclosureDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.superFileView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
