/*
 * Wires PartyStudyActivity's title, banner and grid fields to their views and sends clicks on the
 * back image to close(). unbind clears those fields and removes that click listener.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyStudyActivity_ViewBinding implements Unbinder {
  private PartyStudyActivity target;

  private View backView;

  public PartyStudyActivity_ViewBinding(final PartyStudyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'close'");
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so rapid repeat taps do
    // not each call close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PartyStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.gvList = null;

    // backView is kept only so this listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
