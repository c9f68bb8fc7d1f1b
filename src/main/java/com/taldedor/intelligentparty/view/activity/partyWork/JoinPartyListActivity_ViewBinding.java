/*
 * Connects JoinPartyListActivity's annotated fields and back handler to the views under a given
 * root. The constructor looks up each id, casts the view to the field's type and stores it on the
 * activity, and unbind reverses this. The back image gets a debouncing listener that calls back().
 * A reference to that image is kept so unbind can detach the listener.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyListActivity_ViewBinding implements Unbinder {
  private JoinPartyListActivity target;

  private View viewBack;

  public JoinPartyListActivity_ViewBinding(final JoinPartyListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the layout has no view with this id or the view has
    // another type. The quoted text names the member in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_join_party_list = Utils.findRequiredViewAsType(source, R.id.rv_join_party_list, "field 'rv_join_party_list'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so back() does not
    // run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    JoinPartyListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_join_party_list = null;
    target.tv_no_data = null;

    // Detaching the listener keeps the back image from holding a reference to the activity after
    // unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
