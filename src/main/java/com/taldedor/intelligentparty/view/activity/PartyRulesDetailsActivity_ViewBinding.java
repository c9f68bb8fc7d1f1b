/*
 * Connects the activity's annotated fields and click handlers to views found under the given root
 * view. Two views become typed fields only, the iv_add view is both a field and the showDiff
 * trigger, and the img_back view only gets a click listener. unbind undoes all of this exactly
 * once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyRulesDetailsActivity_ViewBinding implements Unbinder {
  private PartyRulesDetailsActivity target;

  private View viewIvAdd;

  private View viewImgBack;

  public PartyRulesDetailsActivity_ViewBinding(final PartyRulesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different type, and the
    // quoted text names the field or method in the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.wvPartyRules = Utils.findRequiredViewAsType(source, R.id.wv_party_rules, "field 'wvPartyRules'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'showDiff'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", TextView.class);
    viewIvAdd = view;
    // The debouncing listener collapses rapid repeated taps into one call of the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDiff(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyRulesDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at this point instead of
    // touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.wvPartyRules = null;
    target.iv_add = null;

    // The listeners are removed as well as the references, so the views no longer hold callbacks
    // into the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
