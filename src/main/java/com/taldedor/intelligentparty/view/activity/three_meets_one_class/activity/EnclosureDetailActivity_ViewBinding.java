/*
 * Connects EnclosureDetailActivity's annotated fields and click handler to views found under the
 * given root. It fills tv_title and superFileView and sends clicks on img_back to back() through a
 * debouncing listener. unbind undoes this and clears the target, so calling it a second time
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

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
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View imgBackView;

  public EnclosureDetailActivity_ViewBinding(final EnclosureDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, naming the field
    // in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.superFileView = Utils.findRequiredViewAsType(source, R.id.superFileView, "field 'superFileView'", SuperFileView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind call fail.
    this.target = null;

    target.tv_title = null;
    target.superFileView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
