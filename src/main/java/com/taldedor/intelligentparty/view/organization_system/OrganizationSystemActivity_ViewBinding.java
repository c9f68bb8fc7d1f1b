/*
 * Connects OrganizationSystemActivity to its inflated views. It looks up the title TextView and
 * the back button inside source, and forwards back-button clicks to onViewClicked through a
 * debouncing listener. unbind detaches the listener and nulls the target and the view fields. It
 * may run only once; a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.organization_system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationSystemActivity_ViewBinding implements Unbinder {
  private OrganizationSystemActivity target;

  private View ivBackView;

  public OrganizationSystemActivity_ViewBinding(final OrganizationSystemActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time with the quoted field or method name when a view id
    // is absent from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
