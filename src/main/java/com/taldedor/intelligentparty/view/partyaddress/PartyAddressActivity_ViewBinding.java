package com.taldedor.intelligentparty.view.partyaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Binds PartyAddressActivity's title field and sends clicks on the back view to onViewClicked
 * through a debouncing listener. unbind clears the field and the listener, and it throws if called
 * a second time.
 */
public class PartyAddressActivity_ViewBinding implements Unbinder {
  private PartyAddressActivity target;

  private View viewBack;

  public PartyAddressActivity_ViewBinding(final PartyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view has no field in the activity, so only viewBack keeps it, letting unbind detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyAddressActivity target = this.target;
    // A second unbind fails here rather than on the already-cleared viewBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
