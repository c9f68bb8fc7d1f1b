/*
 * Binds JoinPartyManageActivity's title and list fields to the views under a given root, and wires
 * the back image to back() through a debouncing listener. unbind nulls those fields, detaches the
 * listener and rejects a second call. The header circles and bars are not bound here; the activity
 * looks them up itself in initView.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyManageActivity_ViewBinding implements Unbinder {
  private JoinPartyManageActivity target;

  private View viewBack;

  public JoinPartyManageActivity_ViewBinding(final JoinPartyManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    JoinPartyManageActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
