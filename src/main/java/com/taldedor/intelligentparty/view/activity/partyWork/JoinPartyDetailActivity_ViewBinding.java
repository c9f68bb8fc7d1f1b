/*
 * Connects JoinPartyDetailActivity to its layout. The constructor looks up three required views
 * and stores them in the activity's fields. It also attaches debounced click listeners to
 * img_back, tv_confirm and tv_cancel, which call back, confirm and cancel. unbind reverses all of
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind uses this to detect that the bindings are already
   * gone.
   */
  private JoinPartyDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View confirmView;

  private View cancelView;

  public JoinPartyDetailActivity_ViewBinding(final JoinPartyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_detail_list = Utils.findRequiredViewAsType(source, R.id.rv_detail_list, "field 'rv_detail_list'", RecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    JoinPartyDetailActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_detail_list = null;
    target.ll_layout = null;

    // Detaching the listeners stops these views from holding references to the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
