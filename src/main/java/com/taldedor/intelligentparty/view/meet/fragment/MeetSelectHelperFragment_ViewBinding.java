/*
 * Wires MeetSelectHelperFragment to its layout. The constructor looks up the helper avatar and
 * name views and stores them on the fragment. It also attaches click listeners to the helper row
 * and the confirm button, and both listeners forward to the fragment's onViewClicked(View). unbind
 * reverses all of this and may run only once; after it, the fragment's view fields are null.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSelectHelperFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private MeetSelectHelperFragment target;

  private View llSelectHelper;

  private View tvConfirm;

  public MeetSelectHelperFragment_ViewBinding(final MeetSelectHelperFragment target, View source) {
    this.target = target;

    View view;
    target.ivHelperHeader = Utils.findRequiredViewAsType(source, R.id.iv_helper_header, "field 'ivHelperHeader'", ImageView.class);
    target.tvHelperName = Utils.findRequiredViewAsType(source, R.id.tv_helper_name, "field 'tvHelperName'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the quoted text names this
    // binding in the error.
    view = Utils.findRequiredView(source, R.id.ll_select_helper, "method 'onViewClicked'");
    llSelectHelper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSelectHelperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHelperHeader = null;
    target.tvHelperName = null;

    llSelectHelper.setOnClickListener(null);
    llSelectHelper = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
